package app.koin

import auth.amplify.AmplifyUserSessionProvider
import auth.amplify.AmplifyUserSessionProviderImpl
import com.amplifyframework.core.Amplify
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** What only Android gives: the settings store (the app's default preferences) and the Amplify session. */
val platformModule: Module = module {
    single<Settings> { SharedPreferencesSettings.Factory(androidContext()).create(null) }
    single<AmplifyUserSessionProvider> { AmplifyUserSessionProviderImpl(Amplify.appClientId) }
}
