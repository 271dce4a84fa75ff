/*
 * Converts telemetry frames into lap and session records and streams them to a KinesisProducer.
 * handlePacket is the entry point. It drops a frame when gameSessionStatistics does not match
 * session 2 or when the frame is stale, then branches on packet.timing.loop. Type 2 frames go
 * through handleLapPacket, which tracks lap progress in shared fields and returns a LapRecord, a
 * LapTimeEvent or null. A LapRecord is merged with buildRecord's session data and sent as one JSON
 * message, while a LapTimeEvent leads to per-frame data packets. Types 0 and 6 only snapshot
 * currentLap for later use, and flush shuts the producer down.
 */
package data.f123

import app.device.proto.ActorMapper
import app.device.proto.RenderState
import app.koin.AppInfo
import app.packet.TeamProvider
import app.packet.TrackNameProvider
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

class F123DataConverter( private val kinesisProducer: KinesisProducer,
                         private val trackNameProvider: TrackNameProvider,
                         private val teamProvider: TeamProvider,
                         ghostVersionRetriever: GhostVersionRetriever,
                         private val gameSessionStatistics: GameSessionStatistics,
                         private val appInfo: AppInfo
){

    companion object {
        /**
         * Indexed by packet.mixer.panRight, so panRight 10 yields "r"; any index outside 0..13
         * makes buildRecord return null.
         */
        private val sessionTypeNames = listOf(
            "unknown", // 0
            "p1", // 1
            "p2", // 2
            "p3", // 3
            "short_p", // 4
            "q1", // 5
            "q2", // 6
            "q3", // 7
            "short_q", // 8
            "osq", // 9
            "r", // 10
            "r2", // 11
            "r3", // 12
            "time_trial" // 13
        )
    }

    /**
     * Set by updateSessionState: true for track channel 1 or 2, false for 0, and kept for other
     * values. Per-frame data packets are only sent while it is false.
     */
    private var isActive = false
    private var previousTimer = 0L
    /**
     * True when the track time equals the value seen on the previous updateSessionState call;
     * while true, no per-frame packets are sent.
     */
    private var timerUnchanged = false
    /**
     * Starts at 0, so the first frame with a nonzero start value counts as a new session.
     */
    private var sessionId = 0L
    /**
     * Holds the packet number recorded at the last lap change, or at the last frame whose lap time
     * was 0.
     */
    private var lapNumber = 0
    private var currentLap = 0
    /**
     * Highest lap step already reported; a step must exceed it to produce a LapRecord, so a lap is
     * reported at most once per session.
     */
    private var bestLapSeen = 0

    /**
     * Latched to 1 when a track's kind is 1, copied into the next LapRecord, and cleared when that
     * record is built or when the lap time reads 0.
     */
    private var pitStop = 0

    /**
     * Advances only after a frame's data packets are queued, and is passed as the packet number to
     * handleLapPacket and ActorMapper.
     */
    private var packetCount = 0

    private var lastFrameId = 0L

    private var savedLap = 0
    private var lapAtStop = 0

    private val deviceId = GameSessionProvider.getDeviceId()
    /**
     * Starts at -1 so the first frame's step is always greater than it.
     */
    private var previousLapNumber = -1

    private var ghostVersion: String = ghostVersionRetriever.versionName()

    /**
     * Returns null as soon as the track name, session type, note entry or team name cannot be
     * resolved. In that case handlePacket sends nothing for the lap. The version string joins tick
     * and offset, so tick 1 and offset 5 give "1.5".
     */
    private fun buildRecord(packet: RenderState): SessionRecord? {
        val trackName = trackNameProvider.getName(packet.mixer.balance)
            ?: return null
        val sessionType = sessionTypeNames.getOrNull(packet.mixer.panRight)
            ?: return null
        val session = packet.noteBank.notes.getOrNull(packet.timing.speed)
            ?: return null
        val playerTeamName = resolveTeamName(session)
            ?: return null

        return SessionRecord(
            deviceId = deviceId,
            sessionType = sessionType,
            drsLegalFrom = packet.mixer.panRight,
            trackName = trackName,
            gameName = ghostVersion,
            gameVersion = "${packet.timing.tick}.${packet.timing.offset}",
            driverName = session.text,
            driverTeamName = playerTeamName,
            AppVersion = appInfo.getAppVersion(),
            AppBuildNumber = appInfo.getAppBuildNumber()
        )
    }

    /**
     * Returns null for a null note or when the team lookup yields no team or name.
     */
    private fun resolveTeamName(session: RenderState.Note?): String? {
        if(session == null) return null
        // A My Team car (flag 1) and team id 104 have fixed names; all others are looked up by team id
        return when {
            session.offset == 1 -> "My Team"
            session.channel == 104 -> "Personalised car"
            else -> teamProvider.getTeam(session.channel)?.name?: return null
        }
    }

    private suspend fun handleLapPacket(packet: RenderState,
                                        packetNumber : Int): Any? {

        val sessionUID = packet.timing.start
        val isNewSession = sessionUID != sessionId
        // A new session clears lapNumber and bestLapSeen, but previousLapNumber and pitStop carry
        // over.
        if (isNewSession) {
            lapNumber = 0
            bestLapSeen = 0
            sessionId = sessionUID
            kinesisProducer.startNewSession()
        }

        val sessionIndex: Int = packet.timing.speed
        val sessionArray = packet.trackBank.tracks
        // An out-of-range index returns null after any session reset above has already happened.
        val lapData = sessionArray.getOrNull(sessionIndex) ?: return null

        if (lapData.kind == 1) pitStop = 1

        // The old step is kept before it is overwritten, so the comparisons below use the previous
        // frame's value.
        val previousLapNum = previousLapNumber
        previousLapNumber = lapData.step

        if (isNewSession) {
            gameSessionStatistics.startSession(2, lapData.step - 1)
        }

        // The completed lap is one less than the step, so a step of 4 gives currentLap 3.
        currentLap = lapData.step - 1

        // For example, with a previous step of 3, a step of 4 and bestLapSeen 3, a record is
        // attempted. A repeated step of 4 fails the first test and falls through to a
        // LapTimeEvent.
        if (lapData.step > previousLapNum && currentLap != 0 && lapData.step > bestLapSeen) {
            bestLapSeen = lapData.step
            // Both values are captured before lapNumber is overwritten and pitStop is reset.
            val lap = lapNumber
            val id = pitStop

            lapNumber = packetNumber
            val lapTimeInMs = lapData.count

            // Laps shorter than 50 seconds are not reported
            if (lapTimeInMs < 50000) {
                // bestLapSeen and lapNumber are already updated here, so a short lap is dropped
                // for good, and pitStop stays set.
                return null
            }

            else  {
                pitStop = 0
                val session = packet.noteBank.notes.getOrNull(packet.timing.speed)
                // Unlike buildRecord, failed lookups fall back to empty strings here, so the
                // record is still built.
                val tyreName = session?.text ?: ""
                val playerTeamName = resolveTeamName(session) ?: ""
                val trackName = trackNameProvider.getName(packet.mixer.balance) ?: ""
                // With a previous lapNumber of 20 and packetNumber 45, tyre_age_laps is 20 and
                // next_lap_number is 44.
                return LapRecord(
                    tyre_compound = tyreName,
                    player_id = deviceId,
                    driver_team_name = playerTeamName,
                    track = trackName,
                    lap_number = currentLap,
                    pitStop = id,
                    drsLegalFrom = packet.mixer.panRight,
                    tyre_age_laps = lap,
                    next_lap_number = lapNumber - 1,
                    last_lap_time_ms  = lapTimeInMs
                )
            }

        }

        else if (lapData.step > previousLapNum && currentLap != 0) {
            // The step rose but not above bestLapSeen. Only the packet number is noted and nothing
            // is emitted.
            lapNumber = packetNumber
            return null
        }

        else {
            // A lap time of 0 resets lapNumber and the pit flag.
            if (lapData.time == 0L) {
                lapNumber = packetNumber
                pitStop = 0
            }
            // Reached for every remaining case, including step 1 (currentLap 0) and unchanged
            // steps.
            return LapTimeEvent(
                packetId = packetNumber,
                gameId = deviceId,
                lapNum = currentLap.toString(),
                lapTime = lapData.time,
                lapDistance = lapData.position
            )
        }

    }

    // Older frames of the same session are skipped unless they lie 100 or more frames back
    private fun isUpdateDue(packet: RenderState) : Boolean {
        val frameId = packet.timing.elapsed
        // Frames at or after the last accepted frame always pass.
        if( frameId >= lastFrameId) return true

        val sessionUID = packet.timing.start
        if( sessionUID != sessionId) return true

        // With lastFrameId 500, frame 450 is 50 back and is skipped, while frame 350 is 150 back
        // and passes.
        val elapsedTime = abs(lastFrameId - frameId)
        if (elapsedTime < 100) return false
        return true
    }

    private fun updateSessionState( lap : RenderState.Track?){

        // A missing track leaves isActive and timerUnchanged as they were.
        if (lap == null) return

        timerUnchanged = previousTimer == lap.time
        previousTimer = lap.time

        if(lap.channel == 1 || lap.channel == 2) isActive = true
        else if(lap.channel == 0) isActive = false
    }

    suspend fun handlePacket(packet: RenderState, packetNumber: Int) {

        if (gameSessionStatistics.matchesSession(2) == false) return

        if (!isUpdateDue(packet)) return
        // Recorded for every accepted frame, including types 0 and 6, before branching.
        lastFrameId = packet.timing.elapsed

        when (packet.timing.loop) {
            0 -> {
                // savedLap becomes the lap passed to ActorMapper.buildMotion.
                savedLap = currentLap
                return
            }
            6 -> {
                // lapAtStop becomes endCond for ActorMapper.buildItem.
                lapAtStop = currentLap
                return
            }
            2, -> {
                val num = packetCount
                       // The session info is fetched before handleLapPacket runs and is attached
                       // to every message built from this frame.
                       val sessionInfo = kinesisProducer.getSessionRecord()
                val lapSummary = handleLapPacket(
                    packet = packet,
                    packetNumber = num
                )

                if (lapSummary is LapRecord) {
                    gameSessionStatistics.onPacket(2, packet.label, currentLap, sessionInfo)
                                  // If buildRecord fails, the statistics are already updated but
                                  // nothing is sent.
                                  val record = buildRecord(packet) ?: return
                    // With Map plus, SessionInfo keys overwrite same-named LapRecord keys.
                    val chunkA = JsonObject(
                        JsonConfig.json.encodeToJsonElement(LapRecord.serializer(), lapSummary).jsonObject +
                            JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), sessionInfo).jsonObject
                    )
                    val chunkB = JsonObject(
                        JsonConfig.json.encodeToJsonElement(SessionRecord.serializer(), record).jsonObject +
                            JsonConfig.json.encodeToJsonElement(SessionInfo.serializer(), sessionInfo).jsonObject
                    )
                    val mergedJson = mutableMapOf<String, JsonElement>()
                    mergedJson["lap"] = chunkA
                    mergedJson["session"] = chunkB
                    val jsonString = JsonObject(mergedJson).toString()
                    // Sends one string of the form {"lap":{...},"session":{...}}.
                    kinesisProducer.sendSNSPacket(jsonString)
                } else if (lapSummary is LapTimeEvent) {
                    gameSessionStatistics.onPacket(2, packet.label, currentLap, sessionInfo)
                    // Uses the same track index as handleLapPacket.
                    updateSessionState( packet.trackBank.tracks.getOrNull(packet.timing.speed))
                    if (!isActive && !timerUnchanged) {
                        val dto = lapSummary.encodeWithSession(sessionInfo)
                        kinesisProducer.addDataPacket(dto.toString())

                        val item = ActorMapper.buildItem(
                            packet.layerBank, packet.timing.speed,
                            packetNumber = packetCount,
                            endCond = lapAtStop
                        )
                        // Null results from ActorMapper are skipped without affecting the other
                        // packets.
                        if (item != null) {
                            kinesisProducer.addDataPacket(item.encodeWithSession(sessionInfo).toString())
                        }

                        val motion = ActorMapper.buildMotion(
                            packet.envelopeBank, packet.timing.speed,
                            packetNumber = packetCount,
                            lap = savedLap,
                            mix = packet.transform
                        )
                        if (motion != null) {
                            kinesisProducer.addDataPacket( motion.encodeWithSession(sessionInfo).toString())
                        }

                        // Advanced only when packets were queued, so skipped frames reuse the same
                        // count.
                        packetCount++
                    }
                }
                return
            }
            else -> return
        }
    }

    /**
     * Shuts down the producer after the last packet.
     */
    suspend fun flush() {
        kinesisProducer.shutdown()
    }
}
