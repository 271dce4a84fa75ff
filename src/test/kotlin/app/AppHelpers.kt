package app

import app.sns.SnsConfigurationProvider
import cloud.CloudStandIn
import com.amplifyframework.core.Amplify
import com.russhwolf.settings.Settings
import java.util.UUID
import kinesis.KinesisConfigurationProvider
import org.koin.core.context.GlobalContext
import web.BackendSettings

/** Starts the cloud stand-in on a free port and points the settings of the app's own graph at it. */
fun startCloud(freeLapLimit: Int = 10): CloudStandIn = CloudStandIn(freeLapLimit = freeLapLimit).start().also { cloud ->
    val settings: Settings = GlobalContext.get().get()
    // All three backends point at the one baseUrl, so a single local server answers every call the
    // app makes.
    listOf(BackendSettings.API_URL, KinesisConfigurationProvider.ENDPOINT, SnsConfigurationProvider.ENDPOINT)
        .forEach { settings.putString(it, cloud.baseUrl) }
}

/** Signs up an account with the sign-in stand-in (password Secret-123) and signs it in; gives its user id. */
fun signIn(email: String = "${UUID.randomUUID()}@example.com"): String {
    // The random default address gives each call a new account, so repeated sign-ups never
    // collide.
    Amplify.Auth.signUp(email, "Secret-123", mapOf("email" to email))
    return Amplify.Auth.signIn(email, "Secret-123").userId
}
