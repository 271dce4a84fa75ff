/*
 * Turns game telemetry packets into lap records and streamed frame records, and sends them through
 * the Kinesis producer. handlePacket is the only entry point for packets. It drops packets from a
 * non-matching session and out-of-order packets. Packet ids 0 and 6 only snapshot the
 * completed-lap count, and id 2 runs the lap logic in handleLapPacket. A finished lap is merged
 * with session data and sent once through sendSNSPacket; otherwise a lap-time event and two
 * FrameConverter records go out as data packets. All fields carry state across calls, so one
 * instance must see a session's packets in arrival order, and flush ends the producer.
 */
package data.f123

import app.koin.AppInfo
import app.packet.TeamProvider
import app.packet.TrackNameProvider
import app.codec.FrameConverter
import app.codec.GameState
import app.telemetry.motion.LapTimeEvent
import app.telemetry.motion.SessionInfo
import app.telemetry.record.LapRecord
import app.telemetry.record.SessionRecord
import device.GameSessionProvider
import kinesis.KinesisProducer
import kotlin.math.abs
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import telemetry.session.GameSessionStatistics
import telemetry.session.GhostVersionRetriever
import telemetry.session.JsonConfig

class F122DataConverter(
    private val kinesisProducer: KinesisProducer,
    private val trackNameProvider: TrackNameProvider,
    private val teamProvider: TeamProvider,
    ghostVersionRetriever: GhostVersionRetriever,
    private val sessionStatistics: GameSessionStatistics,
    private val appInfo: AppInfo
) {
    /**
     * Set by updateLapState: pitStatus 1 or 2 sets it, 0 clears it, and any other value leaves it
     * unchanged.
     */
    private var inPit = false
    private var previousState = 0L
    private var stateChanged = false
    /**
     * Starts at 0, so the first packet with a nonzero sessionUid counts as a new session.
     */
    private var sessionId = 0L
    /**
     * Frame at which the current lap began; it becomes the start of the next LapRecord's frame
     * range.
     */
    private var lastEventFrame = 0
    private var completedLaps = 0
    /**
     * Highest lap number already reported this session, so a lap number seen again is not reported
     * twice.
     */
    private var bestLap = 0
    /**
     * Set to 1 once the pit lane timer runs during a lap, reported as pitFlag, then cleared.
     */
    private var pitLaneFlag = 0
    /**
     * Counts only packets that reach the data-packet path, and serves as the frame index for lap
     * and motion records.
     */
    private var frameCounter = 0
    private var lastTimestamp = 0L
    private var lastCompletedLap = 0
    private var lastStintLap = 0
    private val deviceId: String = GameSessionProvider.getDeviceId()
    /**
     * -1 makes the first lap number seen count as an increase.
     */
    private var previousLapNumber = -1
    private val ghostVersion: String = ghostVersionRetriever.versionName()

    /**
     * Returns null when track, session name, player car or team cannot be resolved, and
     * handlePacket then drops the finished lap.
     */
    private fun buildSessionRecord(packet: GameState): SessionRecord? {
        val track = trackNameProvider.getName(packet.settings.trackId) ?: return null
        // sessionType picks from sessionTypeNames. An out-of-range index gives null here, and the lap
        // record is then dropped without being sent.
        val tyre = sessionTypeNames.getOrNull(packet.settings.sessionType) ?: return null
        val node = packet.nodes.participants.getOrNull(packet.timerState.playerCarIndex) ?: return null
        val team = teamName(node) ?: return null
        return SessionRecord(
            deviceId,
            tyre,
            packet.settings.sessionType,
            track,
            ghostVersion,
            "${packet.timerState.gameMajorVersion}.${packet.timerState.gameMinorVersion}",
            node.name,
            team,
            appInfo.getAppVersion(),
            appInfo.getAppBuildNumber()
        )
    }

    private fun teamName(node: GameState.Node?): String? {
        if (node == null) return null
        // A My Team car (flag 1) and team id 104 have fixed names. Every other team is looked up by teamId and may be
        // null.
        return when {
            node.myTeam == 1 -> "My Team"
            node.teamId == 104 -> "Personalised car"
            else -> teamProvider.getTeam(node.teamId)?.name
        }
    }

    /**
     * Example: previousLapNumber 3 and currentLapNum 4 give lap 3 and completedLaps 3. If bestLap
     * is below 4, bestLap becomes 4 and a LapRecord for lap 3 covers frames firstFrame to frame-1.
     * On lap 1, completedLaps is 0, so no record is made.
     */
    private suspend fun handleLapPacket(packet: GameState, frame: Int): Any? {
        val sessionUid = packet.timerState.sessionUid
        val newSession = sessionUid != sessionId
        // A new session resets lap bookkeeping before this packet is evaluated.
        if (newSession) {
            lastEventFrame = 0
            bestLap = 0
            sessionId = sessionUid
            kinesisProducer.startNewSession()
        }
        val wheels = packet.sprites.lapData.getOrNull(packet.timerState.playerCarIndex) ?: return null
        if (wheels.pitLaneTimerActive == 1) {
            pitLaneFlag = 1
        }
        val lap = previousLapNumber
        previousLapNumber = wheels.currentLapNum
        val lapNumber = wheels.currentLapNum - 1
        if (newSession) {
            // Passes the completed-lap count at the moment the session is first seen.
            sessionStatistics.startSession(1, lapNumber)
        }
        completedLaps = wheels.currentLapNum - 1
        if (previousLapNumber > lap && completedLaps != 0 && previousLapNumber > bestLap) {

            bestLap = previousLapNumber
            val pitFlag = pitLaneFlag
            val firstFrame = lastEventFrame
            lastEventFrame = frame
            // Laps shorter than 50 seconds are not reported
            if (wheels.lastLapTimeInMs < 50000) {
                // pitLaneFlag stays set here because the clear below is skipped.
                lastEventFrame = frame
                return null
            }
            pitLaneFlag = 0
            val node = packet.nodes.participants.getOrNull(packet.timerState.playerCarIndex)
            return LapRecord(
                node?.name ?: "",
                deviceId,
                teamName(node) ?: "",
                trackNameProvider.getName(packet.settings.trackId) ?: "",
                lapNumber,
                pitFlag,
                packet.settings.sessionType,
                firstFrame,
                frame - 1,
                wheels.lastLapTimeInMs
            )
        }
        // Lap number rose but was already reported, so only the lap start is moved.
        if (previousLapNumber > lap && completedLaps != 0) {
            lastEventFrame = frame
            return null
        }
        // A lap timer of 0 marks a lap start: the start frame moves and the pit flag clears.
        if (wheels.currentLapTimeInMs == 0L) {
            lastEventFrame = frame
            pitLaneFlag = 0
        }
        return LapTimeEvent(
            frame,
            deviceId,
            completedLaps.toString(),
            wheels.currentLapTimeInMs,
            wheels.lapDistance
        )
    }

    // Drops packets that arrive out of order by less than 100 within the same session
    private fun shouldProcess(packet: GameState): Boolean {
        // Example: lastTimestamp 500 in the same session drops frameIdentifier 450 (gap 50) and
        // accepts 350 (gap 150).
        val timestamp = packet.timerState.frameIdentifier
        if (timestamp >= lastTimestamp) return true
        if (packet.timerState.sessionUid != sessionId) return true
        return abs(lastTimestamp - timestamp) >= 100
    }

    private fun updateLapState(wheels: GameState.Sprite?) {
        if (wheels == null) return
        // True when the state id repeats the previous packet's one
        stateChanged = previousState == wheels.currentLapTimeInMs
        previousState = wheels.currentLapTimeInMs
        // Other pitStatus values keep the previous inPit.
        when (wheels.pitStatus) {
            0 -> inPit = false
            1, 2 -> inPit = true
        }
    }

    suspend fun handlePacket(packet: GameState, frame: Int) {
        if (!sessionStatistics.matchesSession(1)) return
        if (!shouldProcess(packet)) return
        // Recorded before the packetId dispatch, so ids 0 and 6 also advance the ordering window.
        lastTimestamp = packet.timerState.frameIdentifier
        val playerCar = packet.timerState.playerCarIndex
        val track: SessionInfo
        when (packet.timerState.packetId) {
            0 -> {
                // Snapshot later passed to toRecordWide.
                lastCompletedLap = completedLaps
                return
            }
            6 -> {
                // Snapshot later passed to toRecord.
                lastStintLap = completedLaps
                return
            }
            2 -> track = kinesisProducer.getSessionRecord()
            else -> return
        }
        // The lap logic receives frameCounter, not frame, so lap frame ranges count processed
        // packets.
        val result = handleLapPacket(packet, frameCounter)
        // Null results leave the session statistics untouched.
        if (result !is LapRecord && result !is LapTimeEvent) return
        sessionStatistics.onPacket(1, packet.title, completedLaps, track)
        when (result) {
            is LapRecord -> {
                val record = buildSessionRecord(packet) ?: return
                // Map + lets SessionInfo keys replace same-named LapRecord keys.
                val lap = JsonObject(
                    JsonConfig.json.encodeToJsonElement(LapRecord.serializer(), result).jsonObject +
                        JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), track).jsonObject
                )
                val session = JsonObject(
                    JsonConfig.json.encodeToJsonElement(SessionRecord.serializer(), record).jsonObject +
                        JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), track).jsonObject
                )
                // One JSON object with "lap" and "session" keys is sent. The return skips frame
                // records and the frameCounter increment.
                val payload = emptyMap<String, JsonElement>().toMutableMap()
                payload["lap"] = lap
                payload["session"] = session
                kinesisProducer.sendSNSPacket(JsonObject(payload).toString())
                return
            }
            is LapTimeEvent -> {
                updateLapState(packet.sprites.lapData.getOrNull(playerCar))
                // While in the pit or while the lap time repeats, nothing is streamed and
                // frameCounter does not advance.
                if (inPit || stateChanged) return
                kinesisProducer.addDataPacket(result.encodeWithSession(track).toString())
            }
        }
        // A null record is skipped, but the motion record is still tried.
        val item = FrameConverter.toRecord(
            packet.bones,
            playerCar,
            frameCounter,
            lastStintLap
        )
        if (item != null) {
            kinesisProducer.addDataPacket(item.encodeWithSession(track).toString())
        }
        val motion = FrameConverter.toRecordWide(
            packet.transforms,
            playerCar,
            frameCounter,
            lastCompletedLap
        )
        if (motion != null) {
            kinesisProducer.addDataPacket(motion.encodeWithSession(track).toString())
        }
        // Advances only after a lap-time event was streamed.
        frameCounter++
    }

    /**
     * Call after the last handlePacket; it shuts the producer down.
     */
    suspend fun flush() {
        kinesisProducer.shutdown()
    }

    companion object {
        /**
         * Indexed by settings.sessionType; for example, 10 gives "r", and any index past 13 gives
         * null.
         */
        private val sessionTypeNames = listOf(
            "unknown",
            "p1", "p2", "p3", "short_p",
            "q1", "q2", "q3", "short_q",
            "osq",
            "r", "r2", "r3", "time_trial"
        )
    }
}
