/*
 * Models one motion telemetry record as a kotlinx.serialization class whose constructor properties
 * map one-to-one to JSON keys, and merges it with session metadata for output. The generated
 * serializer fills the packet on decoding. encodeWithSession then encodes the packet and a
 * SessionInfo separately with the shared JsonConfig.json instance and joins the two objects, so
 * both sides follow the same Json settings.
 */
package app.telemetry.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import telemetry.session.JsonConfig

@Serializable
class MotionPacket(
        @SerialName("packetID") override val packetId: Int,
        @SerialName("game") override val gameId: String,
        override val lapNum: String,
        @SerialName("m_worldPositionX") private val worldPositionX: Float,
        @SerialName("m_worldPositionY") private val worldPositionY: Float,
        @SerialName("m_worldPositionZ") private val worldPositionZ: Float,
        @SerialName("m_worldVelocityX") private val worldVelocityX: Float,
        @SerialName("m_worldVelocityY") private val worldVelocityY: Float,
        @SerialName("m_worldVelocityZ") private val worldVelocityZ: Float,
        @SerialName("m_worldForwardDirX") private val worldForwardDirX: Float,
        @SerialName("m_worldForwardDirY") private val worldForwardDirY: Float,
        @SerialName("m_worldForwardDirZ") private val worldForwardDirZ: Float,
        @SerialName("m_worldRightDirX") private val worldRightDirX: Float,
        @SerialName("m_worldRightDirY") private val worldRightDirY: Float,
        @SerialName("m_worldRightDirZ") private val worldRightDirZ: Float,
        @SerialName("m_gForceLateral") private val gForceLateral: Float,
        @SerialName("m_gForceLongitudinal") private val gForceLongitudinal: Float,
        @SerialName("m_gForceVertical") private val gForceVertical: Float,
        @SerialName("m_yaw") private val yaw: Float,
        @SerialName("m_pitch") private val pitch: Float,
        @SerialName("m_roll") private val roll: Float,
        @SerialName("m_suspensionPosition RL") private val suspensionPositionRL: Float,
        @SerialName("m_suspensionPosition RR") private val suspensionPositionRR: Float,
        @SerialName("m_suspensionPosition FL") private val suspensionPositionFL: Float,
        @SerialName("m_suspensionPosition FR") private val suspensionPositionFR: Float,
        @SerialName("m_suspensionVelocity RL") private val suspensionVelocityRL: Float,
        @SerialName("m_suspensionVelocity RR") private val suspensionVelocityRR: Float,
        @SerialName("m_suspensionVelocity FL") private val suspensionVelocityFL: Float,
        @SerialName("m_suspensionVelocity FR") private val suspensionVelocityFR: Float,
        @SerialName("m_suspensionAcceleration RL") private val suspensionAccelerationRL: Float,
        @SerialName("m_suspensionAcceleration RR") private val suspensionAccelerationRR: Float,
        @SerialName("m_suspensionAcceleration FL") private val suspensionAccelerationFL: Float,
        @SerialName("m_suspensionAcceleration FR") private val suspensionAccelerationFR: Float,
        @SerialName("m_wheelSpeed RL") private val wheelSpeedRL: Float,
        @SerialName("m_wheelSpeed RR") private val wheelSpeedRR: Float,
        @SerialName("m_wheelSpeed FL") private val wheelSpeedFL: Float,
        @SerialName("m_wheelSpeed FR") private val wheelSpeedFR: Float,
        @SerialName("m_wheelSlip RL") private val wheelSlipRL: Float,
        @SerialName("m_wheelSlip RR") private val wheelSlipRR: Float,
        @SerialName("m_wheelSlip FL") private val wheelSlipFL: Float,
        @SerialName("m_wheelSlip FR") private val wheelSlipFR: Float,
        @SerialName("m_localVelocityX") private val localVelocityX: Float,
        @SerialName("m_localVelocityY") private val localVelocityY: Float,
        @SerialName("m_localVelocityZ") private val localVelocityZ: Float,
        @SerialName("m_angularVelocityX") private val angularVelocityX: Float,
        @SerialName("m_angularVelocityY") private val angularVelocityY: Float,
        @SerialName("m_angularVelocityZ") private val angularVelocityZ: Float,
        @SerialName("m_angularAccelerationX") private val angularAccelerationX: Float,
        @SerialName("m_angularAccelerationY") private val angularAccelerationY: Float,
        @SerialName("m_angularAccelerationZ") private val angularAccelerationZ: Float,
        @SerialName("m_frontWheelsAngle") private val frontWheelsAngle: Float
) : PacketBase(), LapDataSummary {

    // Declared in the body with an initializer, so the serializer treats "type" as optional:
    // decoding keeps 0 when the key is absent, and whether 0 is written out depends on the
    // encodeDefaults setting of JsonConfig.json.
    override var type: Int = 0
        private set

    /**
     * Serialize this [MotionPacket] along with its associated [SessionInfo] metadata
     * into a flat [JsonObject].
     */
    fun encodeWithSession(withSessionInfo: SessionInfo): JsonObject {
        // serializer() resolves to the generated serializer of MotionPacket; the jsonObject call
        // succeeds because a class encodes as a JSON object, and it would throw
        // IllegalArgumentException for any other element.
        val encodedMotion = JsonConfig.json.encodeToJsonElement(serializer(), this).jsonObject
        val encodedSession =
                JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), withSessionInfo)
                        .jsonObject
        // JsonObject is a Map, so the plus operator builds a new map in which a key present in
        // both keeps the session value; for example, if both sides produced "game", the result
        // carries the "game" from SessionInfo. Motion keys come first in their order, followed by
        // keys found only in the session.
        return JsonObject(encodedMotion + encodedSession)
    }
}
