package app.telemetry.record

import kotlinx.serialization.Serializable

/** A finished lap, sent to SNS with its SessionRecord. The names are the ones F123DataConverter passes. */
@Serializable
data class LapRecord(
    val tyre_compound: String,
    val player_id: String,
    val driver_team_name: String,
    val track: String,
    val lap_number: Int,
    val pitStop: Int,
    val drsLegalFrom: Int,
    val tyre_age_laps: Int,
    val next_lap_number: Int,
    val last_lap_time_ms: Long,
)
