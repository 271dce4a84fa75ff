/*
 * Turns telemetry datagrams into one long-lived GameState that is updated in place. The caller
 * reads the header with readHeader and then passes the same reader to decode. decode copies the
 * header values and dispatches on the packet id to one reader per layout, which starts reading at
 * the reader's current position. Each layout reader walks a fixed number of entries, so the byte
 * position stays aligned even when a count field is smaller. Per-car readers choose a full or
 * partial read by comparing each index with the header's player indexes and with state.score,
 * which finalizeFlags sets from the session block.
 */
package app.codec

import app.packet.FrameHeader
import bytes.ByteReader
import kotlin.math.max
import kotlin.math.min
import net.quavotia.ClampHelpers

/**
 * Parses telemetry UDP packets (packet format 2022) into a [GameState] snapshot.
 *
 * Each handler method reads one packet layout, selected by the packet id.
 * For per-car blocks only the player, the secondary player and the tracked
 * car ([GameState.score]) are read in full; the other cars are mostly skipped.
 */
class MessageDecoder {

    // ─── Defaults ───────────────────────────────────────────────────────────

    companion object {

        /** Filler for marshal-zone slots beyond the reported zone count. */
        fun defaultWeight(): GameState.Weight {
            // Each call builds a new object, so filler slots never share one instance.
            val zone = GameState.Weight()
            zone.zoneStart = 0.0f
            zone.zoneFlag = -1
            return zone
        }

        /** Filler for weather forecast slots beyond the reported sample count. */
        fun defaultCell(): GameState.Cell {
            // Built fresh on each call like defaultWeight; these constants are what unused
            // forecast slots hold after readConfigBlock.
            val sample = GameState.Cell()
            sample.sessionType = 0
            sample.timeOffset = 0
            sample.weather = 0
            sample.trackTemperature = 0
            sample.trackTemperatureChange = 2
            sample.airTemperature = 0
            sample.airTemperatureChange = 2
            sample.rainPercentage = 0
            return sample
        }

        /** Reads a signed 16-bit value and scales it by 1/32767. */
        private fun readScaledFloat(d: ByteReader): Float = d.readInt16() / 32767f
    }

    // ─── Internal state ─────────────────────────────────────────────────────

    /**
     * The most recently assembled snapshot. Updated in place by each packet
     * handler and returned from [decode].
     */
    private var state = GameState()

    // ─── Config block ───────────────────────────────────────────────────────

    private fun readConfigBlock(state: GameState, d: ByteReader) {
        // === Config block (632 bytes) ===
        state.settings.weather = d.readUInt8()
        state.settings.trackTemperature = d.readInt8()
        state.settings.airTemperature = d.readInt8()
        state.settings.totalLaps = d.readUInt8()
        state.settings.trackLength = d.readUInt16()
        state.settings.sessionType = d.readUInt8()
        state.settings.trackId = d.readInt8()
        state.settings.formula = d.readUInt8()
        state.settings.sessionTimeLeft = d.readUInt16()
        state.settings.sessionDuration = d.readUInt16()
        state.settings.pitSpeedLimit = d.readUInt8()
        state.settings.gamePaused = d.readUInt8()
        state.settings.isSpectating = d.readUInt8()
        state.settings.spectatorCarIndex = d.readUInt8()
        state.settings.sliProNativeSupport = d.readUInt8()
        // The fields read in this method add up to 608 bytes, 24 fewer than the length decode
        // demands for packet id 1.
        val numMarshalZones = d.readUInt8()
        // The count is clamped to the 21 slots, so a reported 30 becomes 21 and a reported 3 stays
        // 3.
        val clampedZones = min(21, max(0, numMarshalZones))
        state.settings.numMarshalZones = clampedZones
        // All 21 slots are always consumed at 5 bytes each, so the fields after the table start at
        // the same offset whatever the count. With 3 zones, slots 0 to 2 are read and slots 3 to
        // 20 are skipped and given filler.
        for (i in 0..20) {
            if (i < clampedZones) {
                state.settings.marshalZones[i] = readWeight(d)
            } else {
                d.skip(5)
                state.settings.marshalZones[i] = defaultWeight()
            }
        }
        state.settings.safetyCarStatus = d.readUInt8()
        state.settings.networkGame = d.readUInt8()
        val numWeatherForecastSamples = d.readUInt8()
        val clampedSamples = min(56, max(0, numWeatherForecastSamples))
        state.settings.numWeatherForecastSamples = clampedSamples
        // Same pattern for the 56 forecast slots of 8 bytes each: the table always spans 448
        // bytes, and slots at or past the clamped count hold defaultCell values.
        for (i in 0..55) {
            if (i < clampedSamples) {
                state.settings.weatherForecastSamples[i] = readCompactRecord(d)
            } else {
                d.skip(8)
                state.settings.weatherForecastSamples[i] = defaultCell()
            }
        }
        state.settings.forecastAccuracy = d.readUInt8()
        state.settings.aiDifficulty = d.readUInt8()
        state.settings.seasonLinkIdentifier = d.readUInt32()
        state.settings.weekendLinkIdentifier = d.readUInt32()
        state.settings.sessionLinkIdentifier = d.readUInt32()
        state.settings.pitStopWindowIdealLap = d.readUInt8()
        state.settings.pitStopWindowLatestLap = d.readUInt8()
        state.settings.pitStopRejoinPosition = d.readUInt8()
        state.settings.steeringAssist = d.readUInt8()
        state.settings.brakingAssist = d.readUInt8()
        state.settings.gearboxAssist = d.readUInt8()
        state.settings.pitAssist = d.readUInt8()
        state.settings.pitReleaseAssist = d.readUInt8()
        state.settings.ersAssist = d.readUInt8()
        state.settings.drsAssist = d.readUInt8()
        state.settings.dynamicRacingLine = d.readUInt8()
        state.settings.dynamicRacingLineType = d.readUInt8()
        state.settings.gameMode = d.readUInt8()
        state.settings.ruleSet = d.readUInt8()
        state.settings.timeOfDay = d.readUInt32()
        state.settings.sessionLength = d.readUInt8()
    }

    /**
     * Must run after readConfigBlock so it sees this packet's flags. The value it stores decides
     * which cars the per-car readers read in full. 255 matches no index in 0..21, so outside a
     * spectated network game only the player and secondary player entries are read in full.
     * Spectating alone offline still gives 255.
     */
    private fun finalizeFlags(state: GameState) {
        // Follow the spectated car when spectating a network game, otherwise 255.
        if (state.settings.isSpectating != 0 && state.settings.networkGame != 0) {
            state.score = state.settings.spectatorCarIndex
        } else {
            state.score = 255
        }
    }

    /**
     * Reads the 8-byte forecast layout; the four temperature fields are read signed and the rest
     * unsigned.
     */
    private fun readCompactRecord(d: ByteReader): GameState.Cell {
        val slot = GameState.Cell()
        slot.sessionType = d.readUInt8()
        slot.timeOffset = d.readUInt8()
        slot.weather = d.readUInt8()
        slot.trackTemperature = d.readInt8()
        slot.trackTemperatureChange = d.readInt8()
        slot.airTemperature = d.readInt8()
        slot.airTemperatureChange = d.readInt8()
        slot.rainPercentage = d.readUInt8()
        return slot
    }

    // ─── Packet 10 — per-car block, 948 bytes ───────────────────────────────

    private fun readTracks(state: GameState, d: ByteReader) {
        // Every one of the 22 entries moves the reader by 42 bytes, read or skipped. 22 × 42 = 924
        // bytes, 24 below decode's 948 check.
        for (i in 0..21) {
            // The player indexes come from this packet's header, copied in decode before dispatch.
            // score keeps the value from the latest session packet, so it may predate this packet.
            if (i == state.timerState.playerCarIndex || i == state.timerState.secondaryPlayerCarIndex || i == state.score) {
                state.tracks.carDamageData[i] = readLongEntry(d)
            } else {
                state.tracks.carDamageData[i] = skipLongEntry(d)
            }
        }
    }

    /**
     * Full layout is 16 bytes of wear floats, two 4-byte arrays and 18 single bytes, 42 bytes in
     * all, the width skipLongEntry must skip.
     */
    private fun readLongEntry(d: ByteReader): GameState.Track {
        val cs = GameState.Track()
        cs.tyresWear = d.readFloatArray(4)
        cs.tyresDamage = d.readUInt8Array(4)
        cs.brakesDamage = d.readUInt8Array(4)
        cs.frontLeftWingDamage = d.readUInt8()
        cs.frontRightWingDamage = d.readUInt8()
        cs.rearWingDamage = d.readUInt8()
        cs.floorDamage = d.readUInt8()
        cs.diffuserDamage = d.readUInt8()
        cs.sidepodDamage = d.readUInt8()
        cs.drsFault = d.readUInt8()
        cs.ersFault = d.readUInt8()
        cs.gearBoxDamage = d.readUInt8()
        cs.engineDamage = d.readUInt8()
        cs.engineMguhWear = d.readUInt8()
        cs.engineEsWear = d.readUInt8()
        cs.engineCeWear = d.readUInt8()
        cs.engineIceWear = d.readUInt8()
        cs.engineMgukWear = d.readUInt8()
        cs.engineTcWear = d.readUInt8()
        cs.engineBlown = d.readUInt8()
        cs.engineSeized = d.readUInt8()
        return cs
    }

    /**
     * Returns a default-constructed Track, so an unselected car's slot is replaced rather than
     * left holding older values.
     */
    private fun skipLongEntry(d: ByteReader): GameState.Track {
        val events = GameState.Track()
        d.skip(42)
        return events
    }

    // ─── Packet 0 — per-car entries ─────────────────────────────────────────

    private fun readTransform(d: ByteReader): GameState.Transform {
        // Six floats, six scaled 16-bit values and six more floats make a 60-byte entry.
        val slot = GameState.Transform()
        slot.worldPositionX = d.readFloat()
        slot.worldPositionY = d.readFloat()
        slot.worldPositionZ = d.readFloat()
        slot.worldVelocityX = d.readFloat()
        slot.worldVelocityY = d.readFloat()
        slot.worldVelocityZ = d.readFloat()
        // Direction components are signed 16-bit values divided by 32767, so 32767 gives 1.0 and
        // -16384 gives about -0.5. Each of these reads takes two bytes, not four.
        slot.worldForwardDirX = readScaledFloat(d)
        slot.worldForwardDirY = readScaledFloat(d)
        slot.worldForwardDirZ = readScaledFloat(d)
        slot.worldRightDirX = readScaledFloat(d)
        slot.worldRightDirY = readScaledFloat(d)
        slot.worldRightDirZ = readScaledFloat(d)
        slot.gForceLateral = d.readFloat()
        slot.gForceLongitudinal = d.readFloat()
        slot.gForceVertical = d.readFloat()
        slot.yaw = d.readFloat()
        slot.pitch = d.readFloat()
        slot.roll = d.readFloat()
        return slot
    }

    /**
     * Keeps the world position for every car and skips the other 48 bytes, so the entry is still
     * 60 bytes. Velocity, direction, g-force and angles stay at their defaults.
     */
    private fun skipTransform(d: ByteReader): GameState.Transform {
        val slot = GameState.Transform()
        slot.worldPositionX = d.readFloat()
        slot.worldPositionY = d.readFloat()
        slot.worldPositionZ = d.readFloat()
        d.skip(48)
        return slot
    }

    // ─── Packet 5 — per-car block, 1102 bytes ───────────────────────────────

    private fun readJoints(state: GameState, d: ByteReader) {
        // Each entry is 49 bytes in both branches; 22 × 49 = 1078, 24 below decode's 1102 check.
        for (i in 0..21) {
            if (i == state.timerState.playerCarIndex || i == state.timerState.secondaryPlayerCarIndex || i == state.score) {
                state.labels.carSetups[i] = readJoint(d)
            } else {
                state.labels.carSetups[i] = skipJoint(d)
            }
        }
    }

    private fun readJoint(d: ByteReader): GameState.Joint {
        val info = GameState.Joint()
        info.frontWing = d.readUInt8()
        info.rearWing = d.readUInt8()
        info.onThrottle = d.readUInt8()
        info.offThrottle = d.readUInt8()
        info.frontCamber = d.readFloat()
        info.rearCamber = d.readFloat()
        info.frontToe = d.readFloat()
        info.rearToe = d.readFloat()
        info.frontSuspension = d.readUInt8()
        info.rearSuspension = d.readUInt8()
        info.frontAntiRollBar = d.readUInt8()
        info.rearAntiRollBar = d.readUInt8()
        info.frontSuspensionHeight = d.readUInt8()
        info.rearSuspensionHeight = d.readUInt8()
        info.brakePressure = d.readUInt8()
        info.brakeBias = d.readUInt8()
        info.rearLeftTyrePressure = d.readFloat()
        info.rearRightTyrePressure = d.readFloat()
        info.frontLeftTyrePressure = d.readFloat()
        info.frontRightTyrePressure = d.readFloat()
        info.ballast = d.readUInt8()
        info.fuelLoad = d.readFloat()
        return info
    }

    /**
     * Consumes the full 49 bytes and returns default setup values for cars not selected.
     */
    private fun skipJoint(d: ByteReader): GameState.Joint {
        val info = GameState.Joint()
        d.skip(49)
        return info
    }

    // ─── Packet 7 — per-car block, 1058 bytes ───────────────────────────────

    private fun readLimbs(state: GameState, d: ByteReader) {
        // Entries are 47 bytes in both branches; 22 × 47 = 1034, 24 below decode's 1058 check.
        for (i in 0..21) {
            if (i == state.timerState.playerCarIndex || i == state.timerState.secondaryPlayerCarIndex || i == state.score) {
                state.limbs.carStatusData[i] = readLimb(d)
            } else {
                state.limbs.carStatusData[i] = skipLimb(d)
            }
        }
    }

    private fun readLimb(d: ByteReader): GameState.Limb {
        val slot = GameState.Limb()
        slot.tractionControl = d.readUInt8()
        slot.antiLockBrakes = d.readUInt8()
        slot.fuelMix = d.readUInt8()
        slot.frontBrakeBias = d.readUInt8()
        slot.pitLimiterStatus = d.readUInt8()
        slot.fuelInTank = d.readFloat()
        slot.fuelCapacity = d.readFloat()
        slot.fuelRemainingLaps = d.readFloat()
        slot.maxRpm = d.readUInt16()
        slot.idleRpm = d.readUInt16()
        slot.maxGears = d.readUInt8()
        slot.drsAllowed = d.readUInt8()
        slot.drsActivationDistance = d.readUInt16()
        slot.actualTyreCompound = d.readUInt8()
        slot.visualTyreCompound = d.readUInt8()
        slot.tyresAgeLaps = d.readUInt8()
        slot.vehicleFiaFlags = d.readInt8()
        slot.ersStoreEnergy = d.readFloat()
        slot.ersDeployMode = d.readUInt8()
        slot.ersHarvestedThisLapMguk = d.readFloat()
        slot.ersHarvestedThisLapMguh = d.readFloat()
        slot.ersDeployedThisLap = d.readFloat()
        slot.networkPaused = d.readUInt8()
        return slot
    }

    /**
     * The first 26 bytes of the layout end with actualTyreCompound, so the two reads land on
     * visualTyreCompound and tyresAgeLaps. The 19 bytes after them complete the 47. Only these two
     * fields are kept for other cars.
     */
    private fun skipLimb(d: ByteReader): GameState.Limb {
        val slot = GameState.Limb()
        d.skip(26)
        slot.visualTyreCompound = d.readUInt8()
        slot.tyresAgeLaps = d.readUInt8()
        d.skip(19)
        return slot
    }

    // ─── Packet 6 — per-car block, 1347 bytes ───────────────────────────────

    private fun readBones(state: GameState, d: ByteReader) {
        // 60-byte entries take 1320 bytes for 22 cars. The loop must consume exactly 22 entries,
        // because the three single-byte fields after it are read from the following position.
        for (i in 0..21) {
            if (i == state.timerState.playerCarIndex || i == state.timerState.secondaryPlayerCarIndex || i == state.score) {
                state.bones.carTelemetryData[i] = readBone(d)
            } else {
                state.bones.carTelemetryData[i] = skipBone(d)
            }
        }
        // These three bytes follow the per-car array and are stored once per packet; 1320 + 3 =
        // 1323, 24 below decode's 1347 check.
        state.bones.mfdPanelIndex = d.readUInt8()
        state.bones.mfdPanelIndexSecondaryPlayer = d.readUInt8()
        state.bones.suggestedGear = d.readInt8()
    }

    private fun readBone(d: ByteReader): GameState.Bone {
        val slot = GameState.Bone()
        slot.speed = d.readUInt16()
        slot.throttle = d.readFloat()
        slot.steer = d.readFloat()
        slot.brake = d.readFloat()
        slot.clutch = d.readUInt8()
        slot.gear = d.readInt8()
        slot.engineRpm = d.readUInt16()
        slot.drs = d.readUInt8()
        slot.revLightsPercent = d.readUInt8()
        slot.revLightsBitValue = d.readUInt16()
        slot.brakesTemperature = d.readUInt16Array(4)
        slot.tyresSurfaceTemperature = d.readUInt8Array(4)
        slot.tyresInnerTemperature = d.readUInt8Array(4)
        slot.engineTemperature = d.readUInt16()
        slot.tyresPressure = d.readFloatArray(4)
        slot.surfaceType = d.readUInt8Array(4)
        return slot
    }

    /**
     * Keeps only the 2-byte speed and skips the remaining 58 bytes of the 60-byte entry.
     */
    private fun skipBone(d: ByteReader): GameState.Bone {
        val slot = GameState.Bone()
        slot.speed = d.readUInt16()
        d.skip(58)
        return slot
    }

    // ─── Packet 8 — per-car block, 1015 bytes ───────────────────────────────

    private fun readFrames(state: GameState, d: ByteReader) {
        // numCars is stored but does not limit the loop: all 22 entries are read, 45 bytes each,
        // 990 bytes after this count byte.
        state.frames.numCars = d.readUInt8()
        for (i in 0..21) {
            state.frames.classificationData[i] = readFrame(d)
        }
    }

    private fun readFrame(d: ByteReader): GameState.Frame {
        val slot = GameState.Frame()
        slot.position = d.readUInt8()
        slot.numLaps = d.readUInt8()
        slot.gridPosition = d.readUInt8()
        slot.points = d.readUInt8()
        slot.numPitStops = d.readUInt8()
        slot.resultStatus = d.readUInt8()
        slot.bestLapTimeInMs = d.readUInt32()
        // totalRaceTime is the only 8-byte double in the entry; the three 8-byte stint arrays
        // close it out at 45 bytes.
        slot.totalRaceTime = d.readDouble()
        slot.penaltiesTime = d.readUInt8()
        slot.numPenalties = d.readUInt8()
        slot.numTyreStints = d.readUInt8()
        slot.tyreStintsActual = d.readUInt8Array(8)
        slot.tyreStintsVisual = d.readUInt8Array(8)
        slot.tyreStintsEndLaps = d.readUInt8Array(8)
        return slot
    }

    // ─── Packet 2 — per-car block, 972 bytes ────────────────────────────────

    private fun readSprite(d: ByteReader): GameState.Sprite {
        // 43 bytes per entry: two 32-bit times, two 16-bit sector times, three floats, fourteen
        // single bytes, two 16-bit pit timers and one final byte.
        val slot = GameState.Sprite()
        slot.lastLapTimeInMs = d.readUInt32()
        slot.currentLapTimeInMs = d.readUInt32()
        slot.sector1TimeInMs = d.readUInt16()
        slot.sector2TimeInMs = d.readUInt16()
        slot.lapDistance = d.readFloat()
        slot.totalDistance = d.readFloat()
        slot.safetyCarDelta = d.readFloat()
        slot.carPosition = d.readUInt8()
        slot.currentLapNum = d.readUInt8()
        slot.pitStatus = d.readUInt8()
        slot.numPitStops = d.readUInt8()
        slot.sector = d.readUInt8()
        slot.currentLapInvalid = d.readUInt8()
        slot.penalties = d.readUInt8()
        slot.warnings = d.readUInt8()
        slot.numUnservedDriveThroughPens = d.readUInt8()
        slot.numUnservedStopGoPens = d.readUInt8()
        slot.gridPosition = d.readUInt8()
        slot.driverStatus = d.readUInt8()
        slot.resultStatus = d.readUInt8()
        slot.pitLaneTimerActive = d.readUInt8()
        slot.pitLaneTimeInLaneInMs = d.readUInt16()
        slot.pitStopTimerInMs = d.readUInt16()
        slot.pitStopShouldServePen = d.readUInt8()
        return slot
    }

    /**
     * All 22 entries are read in full whatever score holds, 946 bytes in all.
     */
    private fun readSprites(state: GameState, d: ByteReader) {
        for (i in 0..21) {
            state.sprites.lapData[i] = readSprite(d)
        }
    }

    // ─── Packet 9 — per-car block, 1191 bytes ───────────────────────────────

    private fun readLabels(state: GameState, d: ByteReader) {
        // The count goes through ClampHelpers.clamp with bounds 0 and 22 and does not limit the
        // loop. A later session packet of a non-network game resets it to 0 in decode.
        state.timer.numPlayers = ClampHelpers.clamp(d.readUInt8(), 0, 22)
        for (i in 0..21) {
            state.timer.lobbyPlayers[i] = readLabel(d)
        }
    }

    /**
     * 53 bytes per entry: three single bytes, a 48-byte name and two more single bytes.
     */
    private fun readLabel(d: ByteReader): GameState.Label {
        val slot = GameState.Label()
        slot.aiControlled = d.readUInt8()
        slot.teamId = d.readUInt8()
        slot.nationality = d.readUInt8()
        slot.name = d.readString(48)
        slot.carNumber = d.readUInt8()
        slot.readyStatus = d.readUInt8()
        return slot
    }

    // ─── Marshal-zone entry (5 bytes) ───────────────────────────────────────

    private fun readWeight(d: ByteReader): GameState.Weight {
        // 5 bytes, a float and a signed byte, matching the skip(5) used for unused zone slots.
        val sample = GameState.Weight()
        sample.zoneStart = d.readFloat()
        sample.zoneFlag = d.readInt8()
        return sample
    }

    // ─── Packet 0 — per-car block, 1464 bytes ───────────────────────────────

    private fun readTransforms(state: GameState, d: ByteReader) {
        // 22 entries of 60 bytes, then wheel arrays and local values that belong to no car index.
        // 1320 + 80 + 40 = 1440 bytes, 24 below decode's 1464 check.
        for (i in 0..21) {
            if (i == state.timerState.playerCarIndex || i == state.timerState.secondaryPlayerCarIndex || i == state.score) {
                state.transforms.carMotionData[i] = readTransform(d)
            } else {
                state.transforms.carMotionData[i] = skipTransform(d)
            }
        }
        // These values are stored once for the packet, not per car, and are replaced on every
        // motion packet.
        state.transforms.suspensionPosition = d.readFloatArray(4)
        state.transforms.suspensionVelocity = d.readFloatArray(4)
        state.transforms.suspensionAcceleration = d.readFloatArray(4)
        state.transforms.wheelSpeed = d.readFloatArray(4)
        state.transforms.wheelSlip = d.readFloatArray(4)
        state.transforms.localVelocityX = d.readFloat()
        state.transforms.localVelocityY = d.readFloat()
        state.transforms.localVelocityZ = d.readFloat()
        state.transforms.angularVelocityX = d.readFloat()
        state.transforms.angularVelocityY = d.readFloat()
        state.transforms.angularVelocityZ = d.readFloat()
        state.transforms.angularAccelerationX = d.readFloat()
        state.transforms.angularAccelerationY = d.readFloat()
        state.transforms.angularAccelerationZ = d.readFloat()
        state.transforms.frontWheelsAngle = d.readFloat()
    }

    // ─── Packet 4 — per-car entries ─────────────────────────────────────────

    /**
     * Reads one 56-byte entry: seven single-byte fields around a 48-byte name,
     * followed by one more single-byte field.
     */
    private fun readNode(reader: ByteReader): GameState.Node {
        val view = GameState.Node()
        view.aiControlled = reader.readUInt8()
        view.driverId = reader.readUInt8()
        view.networkId = reader.readUInt8()
        view.teamId = reader.readUInt8()
        view.myTeam = reader.readUInt8()
        view.raceNumber = reader.readUInt8()
        view.nationality = reader.readUInt8()
        view.name = reader.readString(48)
        view.yourTelemetry = reader.readUInt8()
        return view
    }

    // ─── Packet 4 — per-car block, 1257 bytes ───────────────────────────────

    /**
     * Reads the entry count followed by all 22 entries; the count does not
     * limit how many entries are read.
     */
    private fun readVariantTable(state: GameState, reader: ByteReader) {
        val numActiveCars = reader.readUInt8()
        state.nodes.numActiveCars = numActiveCars

        // 22 × 56 = 1232 bytes plus the count byte gives 1233, 24 below decode's 1257 check.
        val maxEntries = 22
        for (i in 0..maxEntries - 1) {
            state.nodes.participants[i] = readNode(reader)
        }
    }

    // ─── Packet 3 ───────────────────────────────────────────────────────────

    /**
     * Reads and discards the 4-character code at the start of the payload.
     */
    fun skipHeader(msg: GameState, d: ByteReader) {
        // Only the 4-byte code is consumed and msg is not changed, so a packet with id 3 updates
        // nothing beyond the header fields copied in decode.
        d.readString(4)
    }

    // ─── Public decode API ──────────────────────────────────────────────────

    /**
     * Decodes one telemetry UDP datagram into the [GameState] snapshot.
     * The header values are copied first; the payload is read by the handler
     * for the packet id, and only when the datagram is long enough for it.
     */
    fun decode(d: ByteReader, ip: String, header: FrameHeader): GameState {
        // msg is the long-lived state itself, not a copy. Every call returns the same instance, so
        // a caller holding an earlier result sees it change.
        val msg = state
        msg.title = ip
        msg.timerState.packetFormat = 2022
        msg.timerState.gameMajorVersion = header.gameMajorVersion
        msg.timerState.gameMinorVersion = header.gameMinorVersion
        msg.timerState.packetVersion = header.packetVersion
        msg.timerState.packetId = header.packetId
        msg.timerState.sessionUid = header.sessionUid
        msg.timerState.sessionTime = header.sessionTime
        msg.timerState.frameIdentifier = header.frameIdentifier
        // These indexes must be copied before dispatch because the per-car readers compare each
        // entry index against them.
        msg.timerState.playerCarIndex = header.playerCarIndex
        msg.timerState.secondaryPlayerCarIndex = header.secondaryPlayerCarIndex

        val section = msg.timerState.packetId
        // Ids outside 0..10 match no branch, and a datagram shorter than the listed length is not
        // read. In both cases only the header values change.
        when (section) {
            0 -> if (d.length() >= 1464) readTransforms(msg, d)
            1 -> if (d.length() >= 632) {
                readConfigBlock(msg, d)
                finalizeFlags(msg)
                // Outside network games the lobby count from packet 9 is set back to 0 each time a
                // session packet is read.
                if (msg.settings.networkGame != 1) msg.timer.numPlayers = 0
            }
            2 -> if (d.length() >= 972) readSprites(msg, d)
            3 -> if (d.length() >= 28) skipHeader(msg, d)
            4 -> if (d.length() >= 1257) readVariantTable(msg, d)
            5 -> if (d.length() >= 1102) readJoints(msg, d)
            6 -> if (d.length() >= 1347) readBones(msg, d)
            7 -> if (d.length() >= 1058) readLimbs(msg, d)
            8 -> if (d.length() >= 1015) readFrames(msg, d)
            9 -> if (d.length() >= 1191) readLabels(msg, d)
            10 -> if (d.length() >= 948) readTracks(msg, d)
        }

        state = msg
        return msg
    }

    // ─── Top-level telemetry header reader ──────────────────────────────────

    /**
     * Reads the header of an incoming UDP datagram and copies its fields
     * into [currentHeader]. The packet format is always set to 2022.
     */
    fun readHeader(d: ByteReader, currentHeader: FrameHeader) {
        // Ignore datagrams shorter than the 24-byte header.
        if (d.length() < 24) return
        // The early return above leaves currentHeader unchanged. Below, fields are read in wire
        // order, so moving one line shifts every later field.
        currentHeader.packetFormat = 2022
        currentHeader.gameMajorVersion = d.readUInt8()
        currentHeader.gameMinorVersion = d.readUInt8()
        currentHeader.packetVersion = d.readUInt8()
        currentHeader.packetId = d.readUInt8()
        currentHeader.sessionUid = d.readUInt64()
        currentHeader.sessionTime = d.readFloat()
        currentHeader.frameIdentifier = d.readUInt32()
        currentHeader.playerCarIndex = d.readUInt8()
        currentHeader.secondaryPlayerCarIndex = d.readUInt8()
    }
}
