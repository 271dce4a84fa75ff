/*
 * Lets callers obtain an SLF4J marker by name by writing MarkerProvider(name).
 */
package app.logging

import org.slf4j.Marker
import org.slf4j.MarkerFactory

object MarkerProvider {
    @JvmName("getMarker")
    operator fun invoke(name: String): Marker {
        return MarkerFactory.getMarker(name)
    }
}
