package app.web.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonPrimitive
import telemetry.session.JsonConfig

@Serializable
class EmailInstructionsMessage(
    @SerialName("event_name")
    private val eventName: String,
    @SerialName("game_id")
    private val gameId: String
) {
    // Encodes this message and wraps the result as a quoted JSON string literal.
    fun toJson(): String {
        // The result is double-encoded: {"event_name":"a","game_id":"b"} comes back as one quoted
        // string with its inner quotes escaped.
        return JsonPrimitive(JsonConfig.json.encodeToString(this)).toString()
    }
}
