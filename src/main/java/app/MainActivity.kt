package app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.authui.App
import app.freemium.DataReceptionManager
import app.model.UserRepository
import app.storage.OnboardingStorage
import app.support.IntentState
import app.support.registerCrashReportDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

/**
 * The launcher activity: asks about the last session's crash, starts the telemetry reception (it follows the
 * sign-in state, and is asked for while the app is in the foreground) and shows the app from onboarding on;
 * closing the app stops the reception.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerCrashReportDialog(this, get())
        val reception: DataReceptionManager = get()
        val users: UserRepository = get()
        // Once per launch: a configuration change recreates the activity, but the listener keeps running.
        if (savedInstanceState == null) lifecycleScope.launch { reception.startup() }
        // While the app is in the foreground and signed in, reception is asked for every second, which also ends
        // a game session that has had no packet for its timeout.
        lifecycleScope.launch {
            // The loop is cancelled when the activity drops below STARTED and starts afresh when
            // it comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    if (users.getLoggedInUser() != null) reception.onDataReceptionRequired()
                    delay(1_000)
                }
            }
        }
        val onboardingStorage: OnboardingStorage = get()
        val intentState = IntentState(intent)
        // The app closes through ::finish, which leads to the isFinishing branch of onDestroy.
        setContent { App(onboardingStorage, intentState, ::finish) }
    }

    override fun onDestroy() {
        // Reception stops only when the activity is really finishing, not when it is recreated for
        // a configuration change. runBlocking waits for the shutdown before the activity is
        // destroyed.
        if (isFinishing) runBlocking { get<DataReceptionManager>().shutdown() }
        super.onDestroy()
    }
}
