/*
 * Turns a lap timing reading into one flat JSON object that also carries the session fields. The
 * packet and the session are each encoded with the shared JsonConfig.json instance, and their keys
 * are then copied into a new object.
 */
package app.telemetry.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import telemetry.session.JsonConfig

@Serializable
@SerialName("io.tracktitan.ttmobileapp.data.kinesis.model.LapDistancePacket")
class LapTimeEvent (
        @SerialName("packetID")
        override val packetId: Int,
        @SerialName("game")
        override val gameId: String,
        override val lapNum: String,
        private val lapTime: Long,
        private val lapDistance: Float,
) : PacketBase(), LapDataSummary {
    override val type: Int = 10

    fun encodeWithSession(withSessionInfo: SessionInfo): JsonObject {
        val json = JsonConfig.json
        // Encode header fields to a JsonObject
        val header = json.encodeToJsonElement(serializer(), this).jsonObject

        // Encode session info to a JsonObject
        val metaData = json.encodeToJsonElement(SessionInfo.serializer(), withSessionInfo).jsonObject

        // Merge the two JsonObjects: header fields + session info
        return buildJsonObject {
            header.forEach { (k, v) -> put(k, v) }
            // Session keys are copied after the packet keys, so when both sides use the same key
            // name, the session value replaces the packet value in the merged object.
            metaData.forEach { (k, v) -> put(k, v) }
        }
    }
}
