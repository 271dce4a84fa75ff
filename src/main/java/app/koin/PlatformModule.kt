package app.koin

import android.content.Context
import app.R
import auth.amplify.AmplifyUserSessionProvider
import auth.amplify.AmplifyUserSessionProviderImpl
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** What only Android gives: the settings store (the app's default preferences) and the Amplify session. */
val platformModule: Module = module {
    // create(null) uses the app's default preferences file; a single is built once, on first
    // request.
    single<Settings> { SharedPreferencesSettings.Factory(androidContext()).create(null) }
    // The raw configuration is read once, on first injection; a missing key on the path throws
    // JSONException there.
    single<AmplifyUserSessionProvider> { AmplifyUserSessionProviderImpl(appClientId(androidContext())) }
}

/** The user pool's app client id, from the app's res/raw/amplifyconfiguration.json. */
private fun appClientId(context: Context): String =
    JSONObject(context.resources.openRawResource(R.raw.amplifyconfiguration).use { it.readBytes().decodeToString() })
        .getJSONObject("auth").getJSONObject("plugins").getJSONObject("awsCognitoAuthPlugin")
        .getJSONObject("CognitoUserPool").getJSONObject("Default").getString("AppClientId")
