/*
 * Sealed serializable base for telemetry packets such as LapTimeEvent, which extends it.
 */
package app.telemetry.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.tracktitan.ttmobileapp.data.kinesis.model.TelemetryPacket")
sealed class PacketBase {
    private val description : String = "packet"
}
