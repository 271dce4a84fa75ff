/*
 * Supplies the current time in the form Instant.toString produces: an ISO-8601 string in UTC that
 * ends in Z.
 */
package app.support

import java.time.Instant
import net.quavotia.UtcIso8601TimeStampProvider

class TimestampProvider : UtcIso8601TimeStampProvider {
    override fun getTimestamp(): String = Instant.now().toString()
}
