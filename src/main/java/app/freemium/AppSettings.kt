/*
 * Declares settings kept per game id and the free tier's lap counters. Per game: which games are
 * configured, the device address, the host address and the telemetry setup. Lap counters: a limit,
 * a reset timestamp, the laps recorded, whether the user was limited, and the laps remaining.
 */
package app.freemium

import androidx.navigation.NavController

interface AppSettings {
    fun addGame(gameId: Int)
    fun hasConfiguredGames(): Boolean
    fun hasGame(gameId: Int): Boolean
    fun onTelemetryConfigured(gameId: Int, navController: NavController)
    fun saveKey(gameId: Int, localIpAddress: String)
    fun getDeviceIpForGame(gameId: Int): String
    fun saveHost(gameId: Int, remoteIpAddress: String)
    fun hostFor(gameId: Int): String
    fun setLapUsageLimit(limit: Int)
    fun getLapUsageLimit(): Int
    fun setLapUsageResetTime(timestamp: Long)
    fun getLapUsageResetTime(): Long
    fun setLapsRecorded(laps: Int)
    fun incrementLapsRecorded()
    fun getLapsRecorded(): Int
    fun setUserWasLimited(limited: Boolean)
    fun getUserWasLimited(): Boolean
    fun setAlwaysSendCrashReports(enabled: Boolean)
    fun alwaysSendCrashReports(): Boolean
    fun getRemainingLaps(): Int
}
