// Stand-in for App Center's crash report model (ErrorReport and its Device), which is not served here.
package crashreport

class CrashReportData(private val device: Device, private val stackTrace: String) {
    fun deviceInfo(): Device = device

    fun stackTrace(): String = stackTrace

    class Device(
        private val model: String,
        private val osName: String,
        private val osVersion: String,
        private val apiLevel: Int,
    ) {
        fun model(): String = model

        fun osName(): String = osName

        fun osVersion(): String = osVersion

        fun apiLevel(): Int = apiLevel
    }
}
