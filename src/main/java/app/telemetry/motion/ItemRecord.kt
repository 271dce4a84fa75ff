/*
 * Maps the sample to JSON under the m_-prefixed wire names, with packetID, game and lapNum
 * identifying the record as LapDataSummary requires. encodeWithSession serializes this record and
 * the SessionInfo to separate JSON objects and joins their entries into one flat object. When both
 * objects have the same key, map addition keeps the session info's value.
 */
package app.telemetry.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import telemetry.session.JsonConfig

/** The player car's telemetry (car telemetry packet, id 6) as one Kinesis record. */
@Serializable
class ItemRecord(
    @SerialName("packetID") override val packetId: Int,
    @SerialName("game") override val gameId: String,
    override val lapNum: String,
    @SerialName("m_speed") private val speed: Int,
    @SerialName("m_throttle") private val throttle: Float,
    @SerialName("m_steer") private val steer: Float,
    @SerialName("m_brake") private val brake: Float,
    @SerialName("m_clutch") private val clutch: Int,
    @SerialName("m_gear") private val gear: Int,
    @SerialName("m_engineRPM") private val engineRpm: Int,
    @SerialName("m_drs") private val drs: Int,
    @SerialName("m_revLightsPercent") private val revLightsPercent: Int,
    @SerialName("m_revLightsBitValue") private val revLightsBitValue: Int,
    @SerialName("m_brakesTemperature") private val brakesTemperature: IntArray,
    @SerialName("m_tyresSurfaceTemperature") private val tyresSurfaceTemperature: IntArray,
    @SerialName("m_tyresInnerTemperature") private val tyresInnerTemperature: IntArray,
    @SerialName("m_engineTemperature") private val engineTemperature: Int,
    @SerialName("m_tyresPressure") private val tyresPressure: FloatArray,
    @SerialName("m_surfaceType") private val surfaceType: IntArray,
) : PacketBase(), LapDataSummary {
    /**
     * Fixed at 6 and declared in the body rather than the constructor, so whether it appears in
     * the JSON depends on the encodeDefaults setting of JsonConfig.json.
     */
    override val type: Int = 6

    /** This record's keys followed by the session info's, as MotionPacket does. */
    fun encodeWithSession(withSessionInfo: SessionInfo): JsonObject = JsonObject(
        JsonConfig.json.encodeToJsonElement(serializer(), this).jsonObject +
            JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), withSessionInfo).jsonObject
    )
}
