package telemetry.session

import android.content.Context

/** The app's version name, as its manifest gives it (versionName). */
class GhostVersionRetriever(private val context: Context) {
    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
