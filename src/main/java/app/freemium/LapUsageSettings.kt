/*
 * Stores app preferences in a key-value Settings store: configured game ids as one comma-joined
 * string, per-game addresses under keys ending in the game id, and the lap quota values. Remaining
 * laps is derived from the stored limit and count rather than stored.
 */
package app.freemium

import androidx.navigation.NavController
import com.russhwolf.settings.Settings

class LapUsageSettings(private val settings: Settings): AppSettings {
    override fun addGame(gameId: Int) {
        
        // -1 is ignored and never stored.
        if (gameId == -1) return
        
        // Going through a set drops duplicates and keeps order: with "3,5" stored, adding 5 saves
        // "3,5" again and adding 7 saves "3,5,7".
        val configuredGames = loadConfiguredGames().toMutableSet()
        configuredGames.add(gameId)
        saveConfiguredGames(configuredGames.toList())
    }

    override fun hasConfiguredGames(): Boolean {
        return loadConfiguredGames().isNotEmpty()
    }

    override fun hasGame(gameId: Int): Boolean {
        return loadConfiguredGames().contains(gameId)
    }

    override fun onTelemetryConfigured(gameId: Int, navController: NavController) {
        addGame(gameId)
        navController.popBackStack()
    }

    override fun saveKey(gameId: Int, localIpAddress: String) {
        settings.putString("device_ip_for_game_${gameId}", localIpAddress)
    }

    override fun getDeviceIpForGame(gameId: Int): String {
        return settings.getString("device_ip_for_game_${gameId}", "")
    }

    override fun saveHost(gameId: Int, remoteIpAddress: String) {
        settings.putString("host_ip_for_game_${gameId}", remoteIpAddress)
    }

    override fun hostFor(gameId: Int): String {
        return settings.getString("host_ip_for_game_${gameId}", "")
    }

    override fun setLapUsageLimit(limit: Int) {
        settings.putInt("lap_usage_limit", limit)
    }

    override fun getLapUsageLimit(): Int {
        // Defaults to a limit of 50 when none is stored.
        return settings.getInt("lap_usage_limit", 50)
    }

    override fun setLapUsageResetTime(timestamp: Long) {
        settings.putLong("lap_usage_reset", timestamp)
    }

    override fun getLapUsageResetTime(): Long {
        // 0 means no reset time has been stored.
        return settings.getLong("lap_usage_reset", 0L)
    }

    override fun setLapsRecorded(laps: Int) {
        settings.putInt("laps_recorded", laps)
    }

    override fun incrementLapsRecorded() {
        setLapsRecorded(getLapsRecorded() + 1)
    }

    override fun getLapsRecorded(): Int {
        return settings.getInt("laps_recorded", 0)
    }

    override fun setUserWasLimited(limited: Boolean) {
        settings.putBoolean("user_was_limited", limited)
    }

    override fun getUserWasLimited(): Boolean {
        // With nothing stored, the user counts as limited.
        return settings.getBoolean("user_was_limited", true)
    }

    override fun setAlwaysSendCrashReports(enabled: Boolean) {
        settings.putBoolean("crash_reports_enabled", enabled)
    }

    override fun alwaysSendCrashReports(): Boolean {
        return settings.getBoolean("crash_reports_enabled", false)
    }

    override fun getRemainingLaps(): Int {
        // Clamped at zero: a limit of 50 with 53 recorded gives 0, not -3.
        return maxOf(0, getLapUsageLimit() - getLapsRecorded())
    }

    private fun saveConfiguredGames(gameIds: List<Int>) {
        settings.putString(
            "configured_games",
            gameIds.joinToString(",") { it.toString() }
        )
    }

    private fun loadConfiguredGames(): List<Int> {
        val gamesString = settings.getString("configured_games", "")
        // An empty string splits into one empty piece, which toIntOrNull drops, so nothing stored
        // yields an empty list; other non-numeric pieces are dropped the same way.
        return gamesString.split(",").mapNotNull { it.toIntOrNull() }.toList()
    }
}
