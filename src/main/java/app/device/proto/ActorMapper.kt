/*
 * Turns the player car's decoded F1 23 entries into the flat records the app sends: buildItem
 * copies a car-telemetry layer into an ItemRecord, and buildMotion joins the car's packet-0
 * envelope with the packet-13 transform into a MotionPacket. Both pick the car by index from a
 * bank and stamp the packet number, GameSessionProvider's device id and a caller value as text.
 * Nothing is kept between calls, so each record reflects what the parser last wrote into the
 * banks.
 */
package app.device.proto

import app.telemetry.motion.ItemRecord
import app.telemetry.motion.MotionPacket
import device.GameSessionProvider

/**
 * The F1 23 twin of app.codec.FrameConverter: the player car's entries of a [RenderState] as Kinesis records
 * (field meanings as PacketParser reads them); null when there is no entry at the car index.
 */
object ActorMapper {
    fun buildItem(layers: RenderState.LayerBank, carIndex: Int, packetNumber: Int, endCond: Int): ItemRecord? {
        // An index outside the list, such as 255, gives null; once packet 6 is parsed every index
        // 0 to 21 has a layer, though cars PacketParser did not read in full carry only index
        // (speed).
        val l = layers.layers.getOrNull(carIndex) ?: return null
        // Positional arguments follow readLayer's read order from index to masks, so any
        // reordering must also match ItemRecord's constructor.
        return ItemRecord(
            packetNumber, GameSessionProvider.getDeviceId(), endCond.toString(),
            l.index, l.opacity, l.blend, l.alpha, l.kind, l.flags, l.order, l.count, l.top, l.left,
            l.pixels, l.keys, l.lookup, l.height, l.weights, l.masks
        )
    }

    /** Car motion from packet 0 and the player's extra motion (Motion Ex, packet 13) from [mix]. */
    fun buildMotion(
        envelopes: RenderState.EnvelopeBank, carIndex: Int, packetNumber: Int, lap: Int, mix: RenderState.Transform
    ): MotionPacket? {
        // For cars not read in full, only attack, hold and decay (world position) are set; the
        // rest keep Envelope's defaults.
        val e = envelopes.envelopes.getOrNull(carIndex) ?: return null
        // Missing wheels read as 0f: a 2-element array gives RL and RR its values and FL and FR
        // 0f.
        fun FloatArray.wheel(i: Int) = getOrNull(i) ?: 0f
        // mix is not picked by carIndex, so the wheel, local velocity and angular fields come from
        // the last packet 13 whichever car is asked for.
        return MotionPacket(
            packetId = packetNumber, gameId = GameSessionProvider.getDeviceId(), lapNum = lap.toString(),
            worldPositionX = e.attack, worldPositionY = e.hold, worldPositionZ = e.decay,
            worldVelocityX = e.sustain, worldVelocityY = e.release, worldVelocityZ = e.peak,
            worldForwardDirX = e.curve, worldForwardDirY = e.bias, worldForwardDirZ = e.jitter,
            worldRightDirX = e.gravity, worldRightDirY = e.inertia, worldRightDirZ = e.fade,
            gForceLateral = e.quake, gForceLongitudinal = e.elevation, gForceVertical = e.lift,
            yaw = e.kick, pitch = e.pulse, roll = e.rebound,
            suspensionPositionRL = mix.rotations.wheel(0), suspensionPositionRR = mix.rotations.wheel(1),
            suspensionPositionFL = mix.rotations.wheel(2), suspensionPositionFR = mix.rotations.wheel(3),
            suspensionVelocityRL = mix.scales.wheel(0), suspensionVelocityRR = mix.scales.wheel(1),
            suspensionVelocityFL = mix.scales.wheel(2), suspensionVelocityFR = mix.scales.wheel(3),
            suspensionAccelerationRL = mix.positions.wheel(0), suspensionAccelerationRR = mix.positions.wheel(1),
            suspensionAccelerationFL = mix.positions.wheel(2), suspensionAccelerationFR = mix.positions.wheel(3),
            wheelSpeedRL = mix.colors.wheel(0), wheelSpeedRR = mix.colors.wheel(1),
            wheelSpeedFL = mix.colors.wheel(2), wheelSpeedFR = mix.colors.wheel(3),
            wheelSlipRL = mix.offsets.wheel(0), wheelSlipRR = mix.offsets.wheel(1),
            wheelSlipFL = mix.offsets.wheel(2), wheelSlipFR = mix.offsets.wheel(3),
            localVelocityX = mix.originX, localVelocityY = mix.originY, localVelocityZ = mix.originZ,
            angularVelocityX = mix.scaleX, angularVelocityY = mix.scaleY, angularVelocityZ = mix.scaleZ,
            angularAccelerationX = mix.shearX, angularAccelerationY = mix.shearY, angularAccelerationZ = mix.shearZ,
            frontWheelsAngle = mix.twist
        )
    }
}
