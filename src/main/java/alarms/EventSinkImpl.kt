package alarms

import app.alarm.Alarm
import app.freemium.AppSettings
import app.freemium.Clock
import app.support.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The alarms raised while the app runs, one per type and game, and their key: the device's IPv4 address on its
 * network, which the game must send its telemetry to.
 */
class EventSinkImpl(private val clock: Clock, appSettings: AppSettings) : AlarmsRepository {
    private val alarms = MutableStateFlow(emptyList<Alarm>())
    private val lastTimestamp = MutableStateFlow<Long?>(null)

    override fun currentAlarmKey(): String = NetworkUtils.getLocalIpAddress()

    override fun setAlarm(type: Int, game: Int) {
        // Removing before adding keeps one alarm per type and game. A repeated alarm moves to the
        // end of the list instead of being added twice.
        alarms.update { active -> active - Alarm(type, game) + Alarm(type, game) }
        // Stamped on every call, including a repeat of an alarm that is already active.
        lastTimestamp.value = clock.now()
    }

    override fun countActiveAlarms(type: Int) = alarms.value.count { it.type == type }
    override fun getActiveAlarms(type: Int) = alarms.value.filter { it.type == type }
    /**
     * Counts alarms of every type together.
     */
    override fun observeActiveCount(): Flow<Int> = alarms.map { it.size }
    override fun observeLastTimestamp(): Flow<Long?> = lastTimestamp
}
