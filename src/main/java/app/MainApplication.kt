package app

import android.app.Application
import android.content.Context
import app.koin.startAppKoin
import com.amplifyframework.core.Amplify
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The app's process: sign-in configured, then the Koin graph with the Application as its Android context. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Sign-in is configured before the Koin graph starts.
        Amplify.configure(this)
        // The Application itself is the single Context the graph hands out, so no singleton holds
        // an activity.
        startAppKoin(module { single<Context> { this@MainApplication } })
    }

    // Called only where the process is emulated (Robolectric ends each test's application here).
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
