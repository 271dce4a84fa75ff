package web

import com.russhwolf.settings.Settings

/** Where the web app and the app's own HTTP backend are: settings, so that a run or a test can point them elsewhere. */
class BackendSettings(private val settings: Settings) : TTWebHost, ProfileStore {
    /**
     * Getters, not stored fields: each read consults settings, so a changed setting applies on
     * next use.
     */
    private val apiUrl: String get() = settings.getString(API_URL, "https://api.lapcoach.example")
    override val host: String get() = settings.getString(WEB_HOST, "app.racehub.example")
    /**
     * {userId} stays literal for the caller to fill in.
     */
    override val url: String get() = "$apiUrl/api/v1/users/{userId}/lap-usage"
    override val emailEventUrl: String get() = "$apiUrl/api/v1/users/{userId}/mailchimp/event"

    companion object {
        const val API_URL = "backend_api_url"
        const val WEB_HOST = "web_app_host"
    }
}
