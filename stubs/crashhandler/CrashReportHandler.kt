// Stand-in for App Center's crashes listener (AbstractCrashesListener), which is not served here.
package crashhandler

abstract class CrashReportHandler {
    /** True keeps the last session's crash report until Crashes.Q gives the user's answer; false sends it. */
    open fun showCrashDialog(): Boolean = false
}
