package telemetry.session

import de.Json

object JsonConfig {
    val json = Json {
        // Lenient parsing accepts input that strict JSON would reject, such as unquoted strings.
        isLenient = true
    }
}
