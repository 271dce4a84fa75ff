package app.device.proto

import app.packet.FrameHeader
import bytes.ByteReader
import kotlin.math.max
import kotlin.math.min
import net.quavotia.ClampHelpers

/**
 * Parses telemetry UDP packets (packet format 2023) into a [RenderState] snapshot, the F1 23
 * counterpart of the F1 22 MessageDecoder: one handler per packet id, only the player, the
 * secondary player and the spectated car ([RenderState.mode]) read in full where MessageDecoder
 * does the same. RenderState keeps its own field names; each read names the spec field it holds.
 */
class PacketParser {

    /**
     * These fillers ensure every slot of the session's fixed arrays holds an object after each
     * read, even past the reported count.
     */
    companion object DEFAULTS {

        /** Filler for marshal-zone slots beyond the reported zone count. */
        fun newPoint(): RenderState.Point {
            val zone = RenderState.Point()
            zone.weight = 0.0f // zoneStart
            zone.index = -1 // zoneFlag
            return zone
        }

        /** Filler for weather forecast slots beyond the reported sample count. */
        fun newGrain(): RenderState.Grain {
            val sample = RenderState.Grain()
            sample.alpha = 2 // trackTemperatureChange
            sample.right = 2 // airTemperatureChange
            return sample
        }

        /**
         * Signed 16-bit direction component scaled to about -1..1: 32767 reads as 1.0, -16384 as
         * about -0.5, and -32768 as just under -1.0.
         */
        private fun readScaledFloat(d: ByteReader): Float = d.readInt16() / 32767f
    }

    /**
     * One snapshot serves the parser's whole life. Each packet writes into it, so values from
     * other packet types stay until their own packet comes again.
     */
    private var state = RenderState()

    /**
     * Indices come from the current header and the last session packet. An index above 21 matches
     * no car.
     */
    private fun isFullCar(i: Int): Boolean =
        i == state.timing.speed || i == state.timing.resolution || i == state.mode

    // ─── Packet 0 — motion, 1349 bytes ──────────────────────────────────────

    private fun readEnvelopes(d: ByteReader) {
        // Every car takes 60 bytes, read or skipped, so later cars stay aligned: 29 + 22 × 60 =
        // 1349.
        for (i in 0..21) {
            state.envelopeBank.envelopes[i] = if (isFullCar(i)) readEnvelope(d) else skipEnvelope(d)
        }
    }

    private fun readEnvelope(d: ByteReader): RenderState.Envelope {
        val e = RenderState.Envelope()
        e.attack = d.readFloat() // worldPositionX
        e.hold = d.readFloat() // worldPositionY
        e.decay = d.readFloat() // worldPositionZ
        e.sustain = d.readFloat() // worldVelocityX
        e.release = d.readFloat() // worldVelocityY
        e.peak = d.readFloat() // worldVelocityZ
        e.curve = readScaledFloat(d) // worldForwardDirX
        e.bias = readScaledFloat(d) // worldForwardDirY
        e.jitter = readScaledFloat(d) // worldForwardDirZ
        e.gravity = readScaledFloat(d) // worldRightDirX
        e.inertia = readScaledFloat(d) // worldRightDirY
        e.fade = readScaledFloat(d) // worldRightDirZ
        e.quake = d.readFloat() // gForceLateral
        e.elevation = d.readFloat() // gForceLongitudinal
        e.lift = d.readFloat() // gForceVertical
        e.kick = d.readFloat() // yaw
        e.pulse = d.readFloat() // pitch
        e.rebound = d.readFloat() // roll
        return e
    }

    /**
     * Only the world position is kept: 12 bytes read plus 48 skipped make the same 60-byte record.
     */
    private fun skipEnvelope(d: ByteReader): RenderState.Envelope {
        val e = RenderState.Envelope()
        e.attack = d.readFloat()
        e.hold = d.readFloat()
        e.decay = d.readFloat()
        d.skip(48)
        return e
    }

    // ─── Packet 1 — session, 644 bytes ──────────────────────────────────────

    private fun readMixer(d: ByteReader) {
        // readMixer consumes 615 bytes, which with the 29-byte header makes 644.
        val m = state.mixer
        m.inputLevel = d.readUInt8() // weather
        m.outputLevel = d.readInt8() // trackTemperature
        m.sendLevel = d.readInt8() // airTemperature
        m.returnLevel = d.readUInt8() // totalLaps
        m.panLeft = d.readUInt16() // trackLength
        m.panRight = d.readUInt8() // sessionType
        m.balance = d.readInt8() // trackId
        m.crossfade = d.readUInt8() // formula
        m.headroom = d.readUInt16() // sessionTimeLeft
        m.limit = d.readUInt16() // sessionDuration
        m.threshold = d.readUInt8() // pitSpeedLimit
        m.ratio = d.readUInt8() // gamePaused
        m.release = d.readUInt8() // isSpectating
        m.knee = d.readUInt8() // spectatorCarIndex
        m.channelCount = d.readUInt8() // sliProNativeSupport
        // A count above 21 is cut to 21, so 25 reads 21 zones. The loop still walks all 21
        // five-byte slots, keeping the fields after them aligned.
        m.busCount = min(21, max(0, d.readUInt8())) // numMarshalZones
        for (i in 0..20) {
            if (i < m.busCount) {
                val zone = RenderState.Point()
                zone.weight = d.readFloat() // zoneStart
                zone.index = d.readInt8() // zoneFlag
                m.points[i] = zone
            } else {
                // The filler replaces whatever this slot held from an earlier session packet.
                d.skip(5)
                m.points[i] = newPoint()
            }
        }
        m.trackCount = d.readUInt8() // safetyCarStatus
        m.sampleRate = d.readUInt8() // networkGame
        // At most 56 samples are read. All 56 eight-byte slots are walked, so 448 bytes are always
        // consumed here.
        m.bitDepth = min(56, max(0, d.readUInt8())) // numWeatherForecastSamples
        for (i in 0..55) {
            if (i < m.bitDepth) {
                m.grains[i] = readGrain(d)
            } else {
                d.skip(8)
                m.grains[i] = newGrain()
            }
        }
        m.blockSize = d.readUInt8() // forecastAccuracy
        m.latency = d.readUInt8() // aiDifficulty
        m.cursor = d.readUInt32() // seasonLinkIdentifier
        m.anchor = d.readUInt32() // weekendLinkIdentifier
        m.deadline = d.readUInt32() // sessionLinkIdentifier
        m.bufferLength = d.readUInt8() // pitStopWindowIdealLap
        m.masterGain = d.readUInt8() // pitStopWindowLatestLap
        m.stereoWidth = d.readUInt8() // pitStopRejoinPosition
        m.volume = d.readUInt8() // steeringAssist
        m.slotCount = d.readUInt8() // brakingAssist
        m.order = d.readUInt8() // gearboxAssist
        m.lane = d.readUInt8() // pitAssist
        m.frames = d.readUInt8() // pitReleaseAssist
        m.gridSize = d.readUInt8() // ERSAssist
        m.hold = d.readUInt8() // DRSAssist
        m.index = d.readUInt8() // dynamicRacingLine
        m.jumpSize = d.readUInt8() // dynamicRacingLineType
        m.kind = d.readUInt8() // gameMode
        m.layout = d.readUInt8() // ruleSet
        m.marker = d.readUInt32() // timeOfDay
        m.mode = d.readUInt8() // sessionLength
        m.noteCount = d.readUInt8() // speedUnitsLeadPlayer
        m.offset = d.readUInt8() // temperatureUnitsLeadPlayer
        m.phase = d.readUInt8() // speedUnitsSecondaryPlayer
        m.rank = d.readUInt8() // temperatureUnitsSecondaryPlayer
        m.slotSize = d.readUInt8() // numSafetyCarPeriods
        m.tempo = d.readUInt8() // numVirtualSafetyCarPeriods
        m.width = d.readUInt8() // numRedFlagPeriods
        // As in MessageDecoder: follow the spectated car in a network game, otherwise 255.
        state.mode = if (m.release != 0 && m.sampleRate != 0) m.knee else 255
        // Set from this packet's values after all reads, so it applies to the car packets that
        // follow. Outside a network game, the lobby player count is reset to 0 whatever the last
        // lobby packet said.
        if (m.sampleRate != 1) state.labelBank.revision = 0
    }

    private fun readGrain(d: ByteReader): RenderState.Grain {
        val g = RenderState.Grain()
        g.top = d.readUInt8() // sessionType
        g.left = d.readUInt8() // timeOffset
        g.width = d.readUInt8() // weather
        g.height = d.readInt8() // trackTemperature
        g.alpha = d.readInt8() // trackTemperatureChange
        g.frame = d.readInt8() // airTemperature
        g.right = d.readInt8() // airTemperatureChange
        g.bottom = d.readUInt8() // rainPercentage
        return g
    }

    // ─── Packet 2 — lap data, 1131 bytes ────────────────────────────────────

    private fun readTracks(d: ByteReader) {
        // Every car is read in full here at 50 bytes each: 29 + 22 × 50 = 1129. The last 2 bytes
        // of the 1131-byte packet are left unread.
        for (i in 0..21) {
            state.trackBank.tracks[i] = readTrack(d)
        }
    }

    private fun readTrack(d: ByteReader): RenderState.Track {
        val t = RenderState.Track()
        t.count = d.readUInt32() // lastLapTimeInMS
        t.time = d.readUInt32() // currentLapTimeInMS
        // The operands are evaluated left to right, so the millisecond word is read before the
        // minutes byte, as in the stream. For example, 15400 ms and 1 minute give 75400 ms.
        t.length = d.readUInt16() + d.readUInt8() * 60000 // sector1TimeInMS + sector1TimeMinutes
        t.speed = d.readUInt16() + d.readUInt8() * 60000 // sector2TimeInMS + sector2TimeMinutes
        t.delay = d.readUInt16() // deltaToCarInFrontInMS
        t.bank = d.readUInt16() // deltaToRaceLeaderInMS
        t.position = d.readFloat() // lapDistance
        t.volume = d.readFloat() // totalDistance
        t.velocity = d.readFloat() // safetyCarDelta
        t.lane = d.readUInt8() // carPosition
        t.step = d.readUInt8() // currentLapNum
        t.channel = d.readUInt8() // pitStatus
        t.weight = d.readUInt8() // numPitStops
        t.priority = d.readUInt8() // sector
        t.flags = d.readUInt8() // currentLapInvalid
        t.mode = d.readUInt8() // penalties
        t.index = d.readUInt8() // totalWarnings
        t.start = d.readUInt8() // cornerCuttingWarnings
        t.end = d.readUInt8() // numUnservedDriveThroughPens
        t.wave = d.readUInt8() // numUnservedStopGoPens
        t.trigger = d.readUInt8() // gridPosition
        t.phase = d.readUInt8() // driverStatus
        t.group = d.readUInt8() // resultStatus
        t.kind = d.readUInt8() // pitLaneTimerActive
        t.loop = d.readUInt16() // pitLaneTimeInLaneInMS
        t.slot = d.readUInt16() // pitStopTimerInMS
        t.gate = d.readUInt8() // pitStopShouldServePen
        return t
    }

    // ─── Packet 4 — participants, 1306 bytes ────────────────────────────────

    private fun readNotes(d: ByteReader) {
        // The count is stored as sent, and all 22 entries are read regardless: 29 + 1 + 22 × 58 =
        // 1306.
        state.noteBank.revision = d.readUInt8() // numActiveCars
        for (i in 0..21) {
            val n = RenderState.Note()
            n.pitch = d.readUInt8() // aiControlled
            n.velocity = d.readUInt8() // driverId
            n.duration = d.readUInt8() // networkId
            n.channel = d.readUInt8() // teamId
            n.offset = d.readUInt8() // myTeam
            n.lane = d.readUInt8() // raceNumber
            n.flags = d.readUInt8() // nationality
            // The name takes a fixed 48 bytes of each 58-byte entry.
            n.text = d.readString(48) // name
            n.priority = d.readUInt8() // yourTelemetry
            n.start = d.readUInt8() // showOnlineNames
            n.end = d.readUInt8() // platform
            state.noteBank.notes[i] = n
        }
    }

    // ─── Packet 5 — car setups, 1107 bytes ──────────────────────────────────

    private fun readOscillators(d: ByteReader) {
        for (i in 0..21) {
            if (isFullCar(i)) {
                state.oscillatorBank.oscillators[i] = readOscillator(d)
            } else {
                // Each car takes 49 bytes: 29 + 22 × 49 = 1107. Skipped cars get an empty
                // Oscillator, not the previous packet's values.
                d.skip(49)
                state.oscillatorBank.oscillators[i] = RenderState.Oscillator()
            }
        }
    }

    private fun readOscillator(d: ByteReader): RenderState.Oscillator {
        val o = RenderState.Oscillator()
        o.waveform = d.readUInt8() // frontWing
        o.phase = d.readUInt8() // rearWing
        o.octave = d.readUInt8() // onThrottle
        o.shape = d.readUInt8() // offThrottle
        o.frequency = d.readFloat() // frontCamber
        o.pitch = d.readFloat() // rearCamber
        o.detune = d.readFloat() // frontToe
        o.amplitude = d.readFloat() // rearToe
        o.symmetry = d.readUInt8() // frontSuspension
        o.sync = d.readUInt8() // rearSuspension
        o.stages = d.readUInt8() // frontAntiRollBar
        o.steps = d.readUInt8() // rearAntiRollBar
        o.cycles = d.readUInt8() // frontSuspensionHeight
        o.rate = d.readUInt8() // rearSuspensionHeight
        o.level = d.readUInt8() // brakePressure
        o.voices = d.readUInt8() // brakeBias
        o.gain = d.readFloat() // rearLeftTyrePressure
        o.drift = d.readFloat() // rearRightTyrePressure
        o.spread = d.readFloat() // frontLeftTyrePressure
        o.width = d.readFloat() // frontRightTyrePressure
        o.count = d.readUInt8() // ballast
        o.bend = d.readFloat() // fuelLoad
        return o
    }

    // ─── Packet 6 — car telemetry, 1352 bytes ───────────────────────────────

    private fun readLayers(d: ByteReader) {
        for (i in 0..21) {
            if (isFullCar(i)) {
                state.layerBank.layers[i] = readLayer(d)
            } else {
                val l = RenderState.Layer()
                l.index = d.readUInt16() // speed
                // Only speed is kept for other cars: 2 bytes read plus 58 skipped make the 60-byte
                // entry.
                d.skip(58)
                state.layerBank.layers[i] = l
            }
        }
        // These three bytes follow the 22 entries: 29 + 22 × 60 + 3 = 1352.
        state.layerBank.base = d.readUInt8() // mfdPanelIndex
        state.layerBank.span = d.readUInt8() // mfdPanelIndexSecondaryPlayer
        state.layerBank.limit = d.readInt8() // suggestedGear
    }

    private fun readLayer(d: ByteReader): RenderState.Layer {
        val l = RenderState.Layer()
        l.index = d.readUInt16() // speed
        l.opacity = d.readFloat() // throttle
        l.blend = d.readFloat() // steer
        l.alpha = d.readFloat() // brake
        l.kind = d.readUInt8() // clutch
        l.flags = d.readInt8() // gear
        l.order = d.readUInt16() // engineRPM
        l.count = d.readUInt8() // drs
        l.top = d.readUInt8() // revLightsPercent
        l.left = d.readUInt16() // revLightsBitValue
        l.pixels = d.readUInt16Array(4) // brakesTemperature
        l.keys = d.readUInt8Array(4) // tyresSurfaceTemperature
        l.lookup = d.readUInt8Array(4) // tyresInnerTemperature
        l.height = d.readUInt16() // engineTemperature
        l.weights = d.readFloatArray(4) // tyresPressure
        l.masks = d.readUInt8Array(4) // surfaceType
        return l
    }

    // ─── Packet 7 — car status, 1239 bytes ──────────────────────────────────

    private fun readFilters(d: ByteReader) {
        // Each car takes 55 bytes: 29 + 22 × 55 = 1239.
        for (i in 0..21) {
            if (isFullCar(i)) {
                state.filterBank.filters[i] = readFilter(d)
            } else {
                // Only the visual compound and tyre age of the other cars are kept.
                val f = RenderState.Filter()
                // Skipping 26 bytes lands on the visual compound at offset 26 of the entry; 26 + 2
                // + 27 = 55.
                d.skip(26)
                f.rate = d.readUInt8() // visualTyreCompound
                f.tilt = d.readUInt8() // tyresAgeLaps
                d.skip(27)
                state.filterBank.filters[i] = f
            }
        }
    }

    private fun readFilter(d: ByteReader): RenderState.Filter {
        val f = RenderState.Filter()
        f.cutoff = d.readUInt8() // tractionControl
        f.resonance = d.readUInt8() // antiLockBrakes
        f.slope = d.readUInt8() // fuelMix
        f.order = d.readUInt8() // frontBrakeBias
        f.drive = d.readUInt8() // pitLimiterStatus
        f.mix = d.readFloat() // fuelInTank
        f.width = d.readFloat() // fuelCapacity
        f.bias = d.readFloat() // fuelRemainingLaps
        f.taps = d.readUInt16() // maxRPM
        f.ripple = d.readUInt16() // idleRPM
        f.bandwidth = d.readUInt8() // maxGears
        f.offset = d.readUInt8() // drsAllowed
        f.decay = d.readUInt16() // drsActivationDistance
        f.passes = d.readUInt8() // actualTyreCompound
        f.rate = d.readUInt8() // visualTyreCompound
        f.tilt = d.readUInt8() // tyresAgeLaps
        f.depth = d.readInt8() // vehicleFiaFlags
        f.knee = d.readFloat() // enginePowerICE
        f.ratio = d.readFloat() // enginePowerMGUK
        f.spread = d.readFloat() // ersStoreEnergy
        f.stages = d.readUInt8() // ersDeployMode
        f.reach = d.readFloat() // ersHarvestedThisLapMGUK
        f.focus = d.readFloat() // ersHarvestedThisLapMGUH
        f.lag = d.readFloat() // ersDeployedThisLap
        f.channel = d.readUInt8() // networkPaused
        return f
    }

    // ─── Packet 8 — final classification, 1020 bytes ────────────────────────

    private fun readSprites(d: ByteReader) {
        state.spriteBank.version = d.readUInt8() // numCars
        // All 22 entries are read whatever the count says, 45 bytes each: 29 + 1 + 22 × 45 = 1020.
        for (i in 0..21) {
            val s = RenderState.Sprite()
            s.frame = d.readUInt8() // position
            s.width = d.readUInt8() // numLaps
            s.height = d.readUInt8() // gridPosition
            s.layer = d.readUInt8() // points
            s.angle = d.readUInt8() // numPitStops
            s.flipX = d.readUInt8() // resultStatus
            s.stamp = d.readUInt32() // bestLapTimeInMS
            s.scale = d.readDouble() // totalRaceTime
            s.flipY = d.readUInt8() // penaltiesTime
            s.column = d.readUInt8() // numPenalties
            s.row = d.readUInt8() // numTyreStints
            s.tiles = d.readUInt8Array(8) // tyreStintsActual
            s.palette = d.readUInt8Array(8) // tyreStintsVisual
            d.skip(8) // tyreStintsEndLaps: Sprite keeps no accessible slot for it
            state.spriteBank.sprites[i] = s
        }
    }

    // ─── Packet 9 — lobby info, 1218 bytes ──────────────────────────────────

    private fun readLabels(d: ByteReader) {
        // ClampHelpers.clamp bounds the count to 0..22. All 22 entries of 54 bytes are still read:
        // 29 + 1 + 22 × 54 = 1218.
        state.labelBank.revision = ClampHelpers.clamp(d.readUInt8(), 0, 22) // numPlayers
        for (i in 0..21) {
            val l = RenderState.Label()
            l.offset = d.readUInt8() // aiControlled
            l.size = d.readUInt8() // teamId
            l.align = d.readUInt8() // nationality
            l.spacing = d.readUInt8() // platform
            l.text = d.readString(48) // name
            l.padding = d.readUInt8() // carNumber
            l.margin = d.readUInt8() // readyStatus
            state.labelBank.labels[i] = l
        }
    }

    // ─── Packet 10 — car damage, 953 bytes ──────────────────────────────────

    private fun readChannels(d: ByteReader) {
        for (i in 0..21) {
            if (isFullCar(i)) {
                state.channelBank.channels[i] = readChannel(d)
            } else {
                // Each car takes 42 bytes: 29 + 22 × 42 = 953. Skipped cars get an empty Channel.
                d.skip(42)
                state.channelBank.channels[i] = RenderState.Channel()
            }
        }
    }

    private fun readChannel(d: ByteReader): RenderState.Channel {
        val c = RenderState.Channel()
        c.weights = d.readFloatArray(4) // tyresWear
        c.ids = d.readUInt8Array(4) // tyresDamage
        c.slots = d.readUInt8Array(4) // brakesDamage
        c.index = d.readUInt8() // frontLeftWingDamage
        c.level = d.readUInt8() // frontRightWingDamage
        c.gain = d.readUInt8() // rearWingDamage
        c.pan = d.readUInt8() // floorDamage
        c.tone = d.readUInt8() // diffuserDamage
        c.rate = d.readUInt8() // sidepodDamage
        c.height = d.readUInt8() // drsFault
        c.offset = d.readUInt8() // ersFault
        c.note = d.readUInt8() // gearBoxDamage
        c.key = d.readUInt8() // engineDamage
        c.depth = d.readUInt8() // engineMGUHWear
        c.jitter = d.readUInt8() // engineESWear
        c.shift = d.readUInt8() // engineCEWear
        c.trim = d.readUInt8() // engineICEWear
        c.reverb = d.readUInt8() // engineMGUKWear
        c.quality = d.readUInt8() // engineTCWear
        c.mask = d.readUInt8() // engineBlown
        c.phase = d.readUInt8() // engineSeized
        return c
    }

    // ─── Packet 13 — motion ex (player car), 217 bytes ──────────────────────

    private fun readTransform(d: ByteReader) {
        // Only the player car is read, with no per-car loop: 188 bytes, 217 with the header. The
        // same Transform object is updated in place.
        val t = state.transform
        t.rotations = d.readFloatArray(4) // suspensionPosition
        t.scales = d.readFloatArray(4) // suspensionVelocity
        t.positions = d.readFloatArray(4) // suspensionAcceleration
        t.colors = d.readFloatArray(4) // wheelSpeed
        t.offsets = d.readFloatArray(4) // wheelSlipRatio
        t.normals = d.readFloatArray(4) // wheelSlipAngle
        t.tangents = d.readFloatArray(4) // wheelLatForce
        t.uvs = d.readFloatArray(4) // wheelLongForce
        t.depth = d.readFloat() // heightOfCOGAboveGround
        t.originX = d.readFloat() // localVelocityX
        t.originY = d.readFloat() // localVelocityY
        t.originZ = d.readFloat() // localVelocityZ
        t.scaleX = d.readFloat() // angularVelocityX
        t.scaleY = d.readFloat() // angularVelocityY
        t.scaleZ = d.readFloat() // angularVelocityZ
        t.shearX = d.readFloat() // angularAccelerationX
        t.shearY = d.readFloat() // angularAccelerationY
        t.shearZ = d.readFloat() // angularAccelerationZ
        t.twist = d.readFloat() // frontWheelsAngle
        t.weights = d.readFloatArray(4) // wheelVertForce
    }

    // ─── Public decode API ──────────────────────────────────────────────────

    /**
     * Decodes one datagram into the [RenderState] snapshot, which is changed in place and
     * returned; null when the datagram is shorter than the 29-byte header. A payload is read only
     * when the datagram holds the full packet.
     */
    fun parsePacket(d: ByteReader, host: String, header: FrameHeader): RenderState? {
        // For a datagram shorter than a header, nothing is written and null is returned.
        if (d.length() < 29) return null
        val msg = state
        msg.label = host
        // Header fields are copied before the payload, so isFullCar already sees this packet's
        // player and secondary indices.
        msg.timing.beat = header.packetFormat
        msg.timing.bars = header.gameYear
        msg.timing.tick = header.gameMajorVersion
        msg.timing.offset = header.gameMinorVersion
        msg.timing.meter = header.packetVersion
        msg.timing.loop = header.packetId
        msg.timing.start = header.sessionUid
        msg.timing.tempo = header.sessionTime
        msg.timing.elapsed = header.frameIdentifier
        msg.timing.total = header.overallFrameIdentifier
        msg.timing.speed = header.playerCarIndex
        msg.timing.resolution = header.secondaryPlayerCarIndex

        // Each size is the whole packet, header included. A shorter datagram, or an id with no
        // branch, updates only the header fields and keeps the previous payload values.
        when (header.packetId) {
            0 -> if (d.length() >= 1349) readEnvelopes(d)
            1 -> if (d.length() >= 644) readMixer(d)
            2 -> if (d.length() >= 1131) readTracks(d)
            // Only the 4-character event code is consumed.
            3 -> if (d.length() >= 45) d.readString(4)
            4 -> if (d.length() >= 1306) readNotes(d)
            5 -> if (d.length() >= 1107) readOscillators(d)
            6 -> if (d.length() >= 1352) readLayers(d)
            7 -> if (d.length() >= 1239) readFilters(d)
            8 -> if (d.length() >= 1020) readSprites(d)
            9 -> if (d.length() >= 1218) readLabels(d)
            10 -> if (d.length() >= 953) readChannels(d)
            13 -> if (d.length() >= 217) readTransform(d)
        }
        // This is the parser's own snapshot, not a copy; the next call changes it.
        return msg
    }

    /**
     * Reads the 29-byte F1 23 header (the u16 format already consumed) into [currentHeader]; a
     * shorter datagram leaves it unchanged.
     */
    fun readHeader(d: ByteReader, currentHeader: FrameHeader) {
        // The check comes before any read, so a short datagram never leaves the header half
        // updated.
        if (d.length() < 29) return
        // Set rather than read, since the u16 format was consumed earlier. In all, 2 + 5 + 8 + 4 +
        // 4 + 4 + 2 = 29 bytes.
        currentHeader.packetFormat = 2023
        currentHeader.gameYear = d.readUInt8()
        currentHeader.gameMajorVersion = d.readUInt8()
        currentHeader.gameMinorVersion = d.readUInt8()
        currentHeader.packetVersion = d.readUInt8()
        currentHeader.packetId = d.readUInt8()
        currentHeader.sessionUid = d.readUInt64()
        currentHeader.sessionTime = d.readFloat()
        currentHeader.frameIdentifier = d.readUInt32()
        currentHeader.overallFrameIdentifier = d.readUInt32()
        currentHeader.playerCarIndex = d.readUInt8()
        currentHeader.secondaryPlayerCarIndex = d.readUInt8()
    }
}
