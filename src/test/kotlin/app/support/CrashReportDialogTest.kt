/*
 * Checks the crash report dialog that registerCrashReportDialog shows after a crash, using a
 * Robolectric activity and LapUsageSettings backed by that activity's preferences. A crash is made
 * by calling the default uncaught exception handler left by registration, and a restart by
 * registering again. The test then clicks a dialog button and reads what Crashes recorded as
 * answers and sent reports.
 */
package app.support

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.freemium.AppSettings
import app.freemium.LapUsageSettings
import com.microsoft.appcenter.crashes.Crashes
import com.russhwolf.settings.SharedPreferencesSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CrashReportDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val settings: AppSettings = LapUsageSettings(SharedPreferencesSettings(activity.getPreferences(0)))

    private fun crashAndRestart() {
        registerCrashReportDialog(activity, settings)
        // Calls the handler directly on the test thread, so no thread dies; the !! fails the test
        // if registration left no handler.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        registerCrashReportDialog(activity, settings)
    }

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Drains the main looper so that anything the click queued runs before the assertions read
        // Crashes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sendAndDontSendReachAppCenter() {
        crashAndRestart()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(Crashes.SEND), Crashes.userAnswers)
        assertTrue(Crashes.sentReports.single().stackTrace.contains("boom"))

        crashAndRestart()
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(Crashes.DONT_SEND), Crashes.userAnswers)
        assertTrue(Crashes.sentReports.isEmpty())
    }

    @Test
    fun alwaysSendSkipsTheDialogNextTime() {
        crashAndRestart()
        // The neutral button is the always-send answer: after the next crash no further dialog is
        // expected and the answers stay a single SEND.
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(listOf(Crashes.SEND), Crashes.userAnswers)
        val dialogs = ShadowDialog.getShownDialogs().size

        crashAndRestart()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(listOf(Crashes.SEND), Crashes.userAnswers)
    }
}
