package app.storage

import com.russhwolf.settings.SharedPreferencesSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotifierTest {
    // A new Notifier over the same preferences file stands for the app's next start.
    private fun restart() =
        Notifier(SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)))

    @Test
    fun theAnswerIsKeptAcrossARestart() {
        val notifier = restart()
        assertEquals(OnboardingState.NotOnboarded, notifier.onboardingStateFlow().value)
        notifier.markScreen1ShownAndHasAccount()
        assertEquals(OnboardingState.OnboardedWithAccount, notifier.onboardingStateFlow().value)
        assertEquals(OnboardingState.OnboardedWithAccount, restart().onboardingStateFlow().value)

        restart().markScreen1ShownNoAccount()
        assertEquals(OnboardingState.OnboardedWithoutAccount, restart().onboardingStateFlow().value)
    }
}
