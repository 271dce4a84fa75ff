package alarms

import app.alarm.Alarm
import kotlinx.coroutines.flow.Flow

/**
 * Alarms raised for a game, and the key they are raised against (the device's address that the game sends to,
 * which SessionTracker stores per game).
 */
interface AlarmsRepository {
    fun currentAlarmKey(): String
    /**
     * Raises an alarm of [type] for [game]; both codes are those of Alarm.
     */
    fun setAlarm(type: Int, game: Int)
    fun countActiveAlarms(type: Int): Int
    fun getActiveAlarms(type: Int): List<Alarm>
    fun observeActiveCount(): Flow<Int>
    /** When the last alarm was raised (Clock time), null before any. */
    fun observeLastTimestamp(): Flow<Long?>
}
