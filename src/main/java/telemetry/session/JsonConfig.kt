package telemetry.session

import kotlinx.serialization.json.Json

object JsonConfig {
    val json = Json {
        // Lenient parsing accepts input that strict JSON would reject, such as unquoted strings.
        isLenient = true
        // Default-valued properties (a record's type) are part of every upload.
        encodeDefaults = true
    }
}
