/*
 * Tracks one telemetry session at a time from incoming packets. It publishes the session's state,
 * value, delta from the starting value, info and a localized status through state flows. The first
 * packet accepted while idle stores the sender's host and starts the session; later packets update
 * the flows and periodically re-save a changed host or alarm key. checkTimeout must be called
 * regularly to return everything to idle after five seconds without packets.
 */
package telemetry.session

import app.freemium.AppSettings
import app.freemium.Clock
import app.koin.FieldRegistry
import app.telemetry.motion.SessionInfo
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc
import alarms.AlarmsRepository
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Single source of truth for session state/value/status and host/key sync.
 *
 * Status codes: -1 when no matching session is active, 0 within the first 45s,
 * 1 within the first minute, otherwise the whole minutes elapsed since the session started.
 */
class SessionTracker(
    private val unixTime: Clock,
    private val appSettings: AppSettings,
    private val alarmsRepository: AlarmsRepository,
) : GameSessionStatistics {

    private var lastUpdateTime: Long = 0L
    /**
     * Value captured when the session began; each packet's delta is its value minus this, e.g.
     * base 120 and packet 135 give 15.
     */
    private var baseValue: Int = 0
    private var currentValue: Int = 0
    /**
     * When host and key were last synced; onPacket skips re-syncing until SYNC_DELAY_MS has
     * passed.
     */
    private var lastSyncTime: Long = 0L

    override val stateFlow = MutableStateFlow(NO_SESSION)
    override val deltaFlow = MutableStateFlow(0)
    override val statusFlow: MutableStateFlow<StringDesc> =
        MutableStateFlow(StringDesc.Resource(FieldRegistry.idleStatus()))
    override val valueFlow = MutableStateFlow(0)
    override val infoFlow = MutableStateFlow(SessionInfo.empty())

    /**
     * Last status code pushed to statusFlow, so a new StringDesc is emitted only when the code
     * changes.
     */
    private var lastStatus = LAPSTART_UNKNOWN
    private var lastKey: String = ""
    private var lastHost: String = ""
    private var sessionStartTime: Long = 0L

    companion object {
        private const val NO_SESSION: Int = -1

        private const val INACTIVITY_TIMEOUT_MS: Long = 5_000L
        private const val SYNC_DELAY_MS: Long = 5_000

        private const val LAPSTART_INITIALIZING_DELAY_MS: Int = 45_000
        private const val LAPSTART_STARTING_DELAY_MS: Int = 60_000

        private const val LAPSTART_MILLIS_PER_MINUTE = 1_000 * 60
        private const val LAPSTART_UNKNOWN = -1
        private const val LAPSTART_INITIALIZING_MINUTES_ELAPSED = 0
        private const val LAPSTART_STARTING_MINUTES_ELAPSED = 1
    }

    /**
     * Returns LAPSTART_UNKNOWN when state is not the active one; otherwise it buckets the elapsed
     * time: 30s gives 0, 50s gives 1, and past 60s the floor of whole minutes, so 61s still gives
     * 1 and 150s gives 2.
     */
    private fun classify(state: Int): Int {
        if (stateFlow.value != state) return LAPSTART_UNKNOWN
        val elapsed = unixTime.now() - sessionStartTime
        return when {
            elapsed <= LAPSTART_INITIALIZING_DELAY_MS -> LAPSTART_INITIALIZING_MINUTES_ELAPSED
            elapsed <= LAPSTART_STARTING_DELAY_MS -> LAPSTART_STARTING_MINUTES_ELAPSED
            else -> {
                (elapsed / LAPSTART_MILLIS_PER_MINUTE).toInt()
            }
        }
    }

    /**
     * Maps a status code to its display text; codes of 2 or more are formatted into the base
     * status with the minute count.
     */
    private fun statusFor(status: Int): StringDesc {
        return when (status) {
            LAPSTART_UNKNOWN -> StringDesc.Resource(FieldRegistry.idleStatus())
            LAPSTART_INITIALIZING_MINUTES_ELAPSED -> StringDesc.Resource(
                FieldRegistry.startingStatus(),
            )
            LAPSTART_STARTING_MINUTES_ELAPSED -> StringDesc.Resource(
                FieldRegistry.warningStatus(),
            )
            else -> StringDesc.ResourceFormatted(FieldRegistry.baseStatus(), status)
        }
    }

    /**
     * Saves the host only if settings hold a different one, then primes lastHost, lastKey and
     * lastSyncTime for later sync checks.
     */
    private fun persistHost(state: Int, host: String) {
        if (appSettings.hostFor(state) != host)
            appSettings.saveHost(state, host)
        lastHost = host
        lastKey = alarmsRepository.currentAlarmKey()
        lastSyncTime = unixTime.now()
    }

    /**
     * Returns every flow and the session bookkeeping to the idle values they start with.
     */
    private fun reset() {
        stateFlow.value = NO_SESSION

        lastKey = ""
        lastHost = ""
        lastSyncTime = 0

        sessionStartTime = 0L
        lastUpdateTime = 0L
        baseValue = 0
        statusFlow.value = StringDesc.Resource(FieldRegistry.idleStatus())
        lastStatus = LAPSTART_UNKNOWN
        deltaFlow.value = 0
        valueFlow.value = 0
        infoFlow.value = SessionInfo.empty()
    }

    private fun beginSession(state: Int, baseValue: Int) {
        stateFlow.value = state
        sessionStartTime = unixTime.now()
        // The inactivity timeout also counts from the start until the first packet arrives.
        lastUpdateTime = sessionStartTime
        this.baseValue = baseValue
        statusFlow.value = StringDesc.Resource(FieldRegistry.startingStatus())
        lastStatus = LAPSTART_INITIALIZING_MINUTES_ELAPSED
        deltaFlow.value = 0
    }

    @Synchronized
    override fun onPacket(
        state: Int,
        hostAddress: String,
        value: Int,
        info: SessionInfo?,
    ) {
        // Ignore packets for a different session
        if (!matchesSession(state))
            return

        val now: Long = unixTime.now()

        // The first accepted packet while idle opens the session, so its own value becomes the
        // base and the delta starts at zero.
        if (stateFlow.value == NO_SESSION) {
            persistHost(state, hostAddress)
            beginSession(state, value)
        } else {
            // Update stored host/key if changed and refresh alarms
            if (abs(now - lastSyncTime) >= SYNC_DELAY_MS) {

                // Runs only when at least SYNC_DELAY_MS separates now from the last sync, in
                // either clock direction; changes arriving sooner wait for a later packet.
                if (lastHost != hostAddress) {
                    lastHost = hostAddress
                    appSettings.saveHost(state, hostAddress)
                }

                val key = alarmsRepository.currentAlarmKey()
                if (key != lastKey) {
                    lastKey = key
                    appSettings.saveKey(state, key)
                    alarmsRepository.setAlarm(2, state)
                }

                lastSyncTime = now
            }
        }

        lastUpdateTime = now
        currentValue = value
        valueFlow.value = value
        infoFlow.value = info ?: SessionInfo.empty()

        // Compute delta
        val delta = currentValue - baseValue
        deltaFlow.value = delta

        // Stint status thresholds
        val status = classify(state)

        if (status != lastStatus) {
            lastStatus = status
            statusFlow.value = statusFor(status)
        }
    }

    @Synchronized
    override fun checkTimeout() {
        if (stateFlow.value == NO_SESSION) return
        if (sessionStartTime <= 0L) {
            reset()
        }
        // Ends the session once no packet has arrived for INACTIVITY_TIMEOUT_MS, e.g. a last
        // update at 10,000 ms and now 15,000 ms gives 5,000 and resets.
        val diff = unixTime.now() - lastUpdateTime
        if (diff >= INACTIVITY_TIMEOUT_MS) {
            reset()
        }
    }

    @Synchronized
    override fun startSession(state: Int, baseValue: Int) {
        // Opens a session directly, without persisting the host or key as the first packet in
        // onPacket does.
        beginSession(state, baseValue)
    }

    /**
     * Accept a packet for the active session, or when no session is active.
     */
    override fun matchesSession(state: Int): Boolean {
        // While idle any state is accepted, which is how the first packet's state becomes the
        // session's.
        return state == stateFlow.value || stateFlow.value == NO_SESSION
    }
}
