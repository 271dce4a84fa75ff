/*
 * Stores the first-run answer as two boolean settings and exposes it as a StateFlow. Each mark
 * call writes both flags and then re-reads them, so the flow's value follows what was just
 * written.
 */
package app.storage

import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class OnboardingState { NotOnboarded, OnboardedWithAccount, OnboardedWithoutAccount }

/** Keeps the answer to the first-run question (onboarding screen 1) in the settings store. */
class OnboardingStorage(private val settings: Settings) {
    private val state = MutableStateFlow(read())

    fun onboardingStateFlow(): StateFlow<OnboardingState> = state

    fun markScreen1ShownAndHasAccount() = store(hasAccount = true)

    fun markScreen1ShownNoAccount() = store(hasAccount = false)

    private fun store(hasAccount: Boolean) {
        settings.putBoolean(SCREEN1_SHOWN, true)
        settings.putBoolean(HAS_ACCOUNT, hasAccount)
        state.value = read()
    }

    /**
     * The shown flag is checked first, so a has-account flag stored without it still reads as
     * NotOnboarded.
     */
    private fun read() = when {
        !settings.getBoolean(SCREEN1_SHOWN, false) -> OnboardingState.NotOnboarded
        settings.getBoolean(HAS_ACCOUNT, false) -> OnboardingState.OnboardedWithAccount
        else -> OnboardingState.OnboardedWithoutAccount
    }

    private companion object {
        const val SCREEN1_SHOWN = "onboarding_screen1_shown"
        const val HAS_ACCOUNT = "onboarding_has_account"
    }
}
