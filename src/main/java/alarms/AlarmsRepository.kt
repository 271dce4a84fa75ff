package alarms

/**
 * Alarms raised for a game, and the key they are raised against (the device's address that the game sends to,
 * which SessionTracker stores per game).
 */
interface AlarmsRepository {
    fun currentAlarmKey(): String
    fun setAlarm(type: Int, game: Int)
}
