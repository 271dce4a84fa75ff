// Stand-in for Microsoft App Center Crashes, which is not served here: only the members the app calls. It
// records an uncaught exception as a crash report in the app's files, and at the next start hands that report
// to the registered listener (or sends it when the listener doesn't ask the user), then keeps the user's
// answer. No App Center backend is reached: a report answered Send is kept in sentReports.
package com.microsoft.appcenter.crashes

import android.content.Context
import android.os.Build
import com.microsoft.appcenter.crashes.model.ErrorReport
import com.microsoft.appcenter.ingestion.models.Device
import com.microsoft.appcenter.utils.async.AppCenterFuture
import java.io.File

object Crashes {
    /** The user's answers to [notifyUserConfirmation]. */
    const val SEND = 0
    /**
     * App Center's Crashes also takes ALWAYS_SEND; this stub has no such answer.
     */
    const val DONT_SEND = 1

    private var listener: CrashesListener? = null
    private var store: File? = null
    private var lastSessionReport: ErrorReport? = null
    private var awaitingAnswer: ErrorReport? = null

    /** What the user answered since [start], and the reports sent. */
    val userAnswers = mutableListOf<Int>()
    val sentReports = mutableListOf<ErrorReport>()

    fun setListener(listener: CrashesListener) {
        this.listener = listener
    }

    /** Starts crash capture for this process; a crash the last one left goes to the listener, or is sent. */
    fun start(context: Context) {
        val file = File(context.filesDir, "crash-report.txt")
        store = file
        userAnswers.clear()
        sentReports.clear()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous !is Recorder) Thread.setDefaultUncaughtExceptionHandler(Recorder(previous))
        lastSessionReport = if (file.exists()) read(file.readLines()) else null
        awaitingAnswer = lastSessionReport
        if (awaitingAnswer != null && listener?.shouldAwaitUserConfirmation() != true) notifyUserConfirmation(SEND)
    }

    /** The user's answer about the last session's crash: [SEND] or [DONT_SEND]. */
    fun notifyUserConfirmation(userConfirmation: Int) {
        val report = awaitingAnswer ?: return
        awaitingAnswer = null
        userAnswers += userConfirmation
        if (userConfirmation == SEND) sentReports += report
        store?.delete()
    }

    /** The last session's crash report, handed on when there is one. */
    fun getLastSessionCrashReport(): AppCenterFuture<ErrorReport> {
        val report = lastSessionReport
        // Calls back at once, and never without a report; App Center gives null then.
        return AppCenterFuture { function -> report?.let(function::accept) }
    }

    private fun read(lines: List<String>) = ErrorReport(
        Device(lines[0], lines[1], lines[2], lines[3].toInt()),
        lines.drop(4).joinToString("\n"),
    )

    private class Recorder(private val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            runCatching {
                store?.writeText(
                    listOf(Build.MODEL, "Android", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, e.stackTraceToString())
                        .joinToString("\n")
                )
            }
            next?.uncaughtException(thread, e)
        }
    }
}
