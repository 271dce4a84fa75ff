/*
 * Carries the session identifiers that LapTimeEvent merges into its JSON output.
 */
package app.telemetry.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.tracktitan.ttmobileapp.data.kinesis.model.KinesisSessionInfo")
data class SessionInfo(
    private val uuid: String,
    val userId: String,
    val sessionId: String,
    private val sessionKey: String,
) {
    // Keeps the serial type name in the string form
    override fun toString(): String =
        "KinesisSessionInfo(uuid=$uuid, userId=$userId, sessionId=$sessionId, sessionKey=$sessionKey)"

    companion object {
        /**
         * empty() returns this one shared instance rather than building a new one on each call,
         * and data-class equality still matches any SessionInfo built from the same four values.
         */
        private val EMPTY = SessionInfo("", "", "", "")
        fun empty(): SessionInfo = EMPTY
    }
}
