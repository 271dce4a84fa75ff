package app.telemetry

import dev.icerock.moko.resources.StringResource

/** What a game button lays out: the base status, or one built on a status with a text and a configuration. */
sealed class TelemetryStatus {
    object Base : TelemetryStatus()

    /**
     * A Built can wrap another Built, so statuses nest to any depth.
     */
    data class Built(
        val status: TelemetryStatus,
        val params: StringResource,
        val component: String,
        val style: String,
    ) : TelemetryStatus()
}

/**
 * Only wraps the arguments; it checks nothing about them.
 */
object TelemetryStatusBuilder {
    fun build(status: TelemetryStatus, params: StringResource, component: String, style: String): TelemetryStatus =
        TelemetryStatus.Built(status, params, component, style)
}
