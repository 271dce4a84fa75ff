package app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.authui.App
import app.freemium.DataReceptionManager
import app.storage.Notifier
import app.support.IntentState
import app.support.registerCrashReportDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

/**
 * The launcher activity: asks about the last session's crash, starts the telemetry reception (it follows the
 * sign-in state) and shows the app from onboarding on; closing the app stops the reception.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerCrashReportDialog(this, get())
        lifecycleScope.launch { get<DataReceptionManager>().startup() }
        val onboardingStorage: Notifier = get()
        val intentState = IntentState(intent)
        setContent { App(onboardingStorage, intentState, ::finish) }
    }

    override fun onDestroy() {
        if (isFinishing) runBlocking { get<DataReceptionManager>().shutdown() }
        super.onDestroy()
    }
}
