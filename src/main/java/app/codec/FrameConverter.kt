/*
 * Flattens one car's entry from decoded per-car state into flat record objects. Each record also
 * carries the session id, a device id and the lap number as text. Both functions pick the car by
 * index with getOrNull, so an index outside the list gives null rather than an exception, and
 * callers must handle that null. toRecord passes the telemetry fields by position. toRecordWide
 * passes motion fields by name and splits the four-element wheel arrays into separate corner
 * values.
 */
package app.codec

import app.telemetry.motion.ItemRecord
import app.telemetry.motion.MotionPacket
import device.GameSessionProvider

/**
 * Builds an [ItemRecord] from the telemetry entry of the car at [carIndex],
 * or returns null when there is no entry at that index.
 */
object FrameConverter {
fun toRecord(
    records: GameState.Records, carIndex: Int, sessionUid: Int, currentLapNum: Int
): ItemRecord? {
    // getOrNull covers both negative and too-large indexes; for example carIndex 255 on a 22-entry
    // list returns null here.
    val r = records.carTelemetryData.getOrNull(carIndex) ?: return null
    // Arguments are positional, so their order must match the ItemRecord constructor exactly. The
    // device id is looked up on every call, and the lap number becomes text, so 7 becomes "7".
    return ItemRecord(
        sessionUid, GameSessionProvider.getDeviceId(),
        currentLapNum.toString(),
        r.speed, r.throttle, r.steer,
        r.brake, r.clutch, r.gear,
        r.engineRpm, r.drs, r.revLightsPercent,
        r.revLightsBitValue, r.brakesTemperature,
        r.tyresSurfaceTemperature, r.tyresInnerTemperature,
        r.engineTemperature, r.tyresPressure,
        r.surfaceType
    )
}

/**
 * Builds a [MotionPacket] from the motion entry of the car at [carIndex] plus the
 * per-wheel and local motion values, or returns null when there is no entry at that index.
 * Missing wheel values default to 0.
 */
fun toRecordWide(
    transforms: GameState.Transforms, carIndex: Int, sessionUid: Int, currentLapNum: Int
): MotionPacket? = with(transforms) {
    // This return exits toRecordWide itself because with is inline. The with receiver also lets
    // the local and angular fields further down be read without a prefix.
    val m = carMotionData.getOrNull(carIndex) ?: return null
    val sp = suspensionPosition
    val sv = suspensionVelocity
    val sa = suspensionAcceleration
    val ws = wheelSpeed
    val sl = wheelSlip
    // Array slots map 0 to RL, 1 to RR, 2 to FL and 3 to FR. A short array, say two elements,
    // leaves FL and FR at 0f instead of throwing.
    return MotionPacket(
        packetId = sessionUid, gameId = GameSessionProvider.getDeviceId(),
        lapNum = currentLapNum.toString(),
        worldPositionX = m.worldPositionX, worldPositionY = m.worldPositionY, worldPositionZ = m.worldPositionZ,
        worldVelocityX = m.worldVelocityX, worldVelocityY = m.worldVelocityY, worldVelocityZ = m.worldVelocityZ,
        worldForwardDirX = m.worldForwardDirX, worldForwardDirY = m.worldForwardDirY, worldForwardDirZ = m.worldForwardDirZ,
        worldRightDirX = m.worldRightDirX, worldRightDirY = m.worldRightDirY, worldRightDirZ = m.worldRightDirZ,
        gForceLateral = m.gForceLateral, gForceLongitudinal = m.gForceLongitudinal, gForceVertical = m.gForceVertical,
        yaw = m.yaw, pitch = m.pitch, roll = m.roll,
        suspensionPositionRL = sp.getOrNull(0) ?: 0f,
        suspensionPositionRR = sp.getOrNull(1) ?: 0f,
        suspensionPositionFL = sp.getOrNull(2) ?: 0f,
        suspensionPositionFR = sp.getOrNull(3) ?: 0f,
        suspensionVelocityRL = sv.getOrNull(0) ?: 0f,
        suspensionVelocityRR = sv.getOrNull(1) ?: 0f,
        suspensionVelocityFL = sv.getOrNull(2) ?: 0f,
        suspensionVelocityFR = sv.getOrNull(3) ?: 0f,
        suspensionAccelerationRL = sa.getOrNull(0) ?: 0f,
        suspensionAccelerationRR = sa.getOrNull(1) ?: 0f,
        suspensionAccelerationFL = sa.getOrNull(2) ?: 0f,
        suspensionAccelerationFR = sa.getOrNull(3) ?: 0f,
        wheelSpeedRL = ws.getOrNull(0) ?: 0f,
        wheelSpeedRR = ws.getOrNull(1) ?: 0f,
        wheelSpeedFL = ws.getOrNull(2) ?: 0f,
        wheelSpeedFR = ws.getOrNull(3) ?: 0f,
        wheelSlipRL = sl.getOrNull(0) ?: 0f,
        wheelSlipRR = sl.getOrNull(1) ?: 0f,
        wheelSlipFL = sl.getOrNull(2) ?: 0f,
        wheelSlipFR = sl.getOrNull(3) ?: 0f,
        localVelocityX = localVelocityX, localVelocityY = localVelocityY, localVelocityZ = localVelocityZ,
        angularVelocityX = angularVelocityX, angularVelocityY = angularVelocityY, angularVelocityZ = angularVelocityZ,
        angularAccelerationX = angularAccelerationX, angularAccelerationY = angularAccelerationY,
        angularAccelerationZ = angularAccelerationZ,
        frontWheelsAngle = frontWheelsAngle
    )
}
}
