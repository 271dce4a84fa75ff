package app.telemetry.record

import kotlinx.serialization.Serializable

/** The session a lap belongs to, sent to SNS beside its LapRecord. The names are the ones F123DataConverter passes. */
@Serializable
data class SessionRecord(
    val deviceId: String,
    val sessionType: String,
    val drsLegalFrom: Int,
    val trackName: String,
    val gameName: String,
    val gameVersion: String,
    val driverName: String,
    val driverTeamName: String,
    val AppVersion: String,
    val AppBuildNumber: String,
)
