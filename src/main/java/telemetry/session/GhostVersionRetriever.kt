package telemetry.session

import app.koin.AppInfo

/** The app's version name, as its manifest gives it (versionName). */
class GhostVersionRetriever(private val appInfo: AppInfo) {
    /**
     * Reads from AppInfo on every call; nothing is cached here.
     */
    fun versionName(): String = appInfo.getAppVersion()
}
