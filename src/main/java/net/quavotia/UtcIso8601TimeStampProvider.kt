package net.quavotia

/** The current time as an ISO-8601 UTC stamp, such as 2024-01-02T03:04:05.123Z. */
interface UtcIso8601TimeStampProvider {
    /**
     * Millisecond precision with a trailing Z.
     */
    fun getTimestamp(): String
}
