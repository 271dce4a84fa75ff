// Stand-in for App Center's crashes listener (CrashesListener, AbstractCrashesListener), which is not served here.
package com.microsoft.appcenter.crashes

interface CrashesListener {
    /** True keeps the last session's crash report until Crashes.notifyUserConfirmation gives the user's answer. */
    fun shouldAwaitUserConfirmation(): Boolean
}

abstract class AbstractCrashesListener : CrashesListener {
    /** False: the report is sent without asking. */
    override fun shouldAwaitUserConfirmation(): Boolean = false
}
