package device

import android.os.Build

/** The device the telemetry comes from: the "game" key of every Kinesis record and the lap and session device id. */
object GameSessionProvider {
    /**
     * The model name, not a unique id, so two phones of the same model give the same value.
     */
    fun getDeviceId(): String = Build.MODEL
}
