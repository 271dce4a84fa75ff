package app.koin

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The app's version name and build number, as its manifest gives them (versionName, versionCode). */
class AppInfo(private val context: Context) {
    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * A manifest without versionName gives an empty string.
     */
    fun getAppVersion(): String = packageInfo().versionName.orEmpty()

    /**
     * On platforms with versionCodeMajor, it fills the high 32 bits of this number.
     */
    fun getAppBuildNumber(): String = PackageInfoCompat.getLongVersionCode(packageInfo()).toString()
}
