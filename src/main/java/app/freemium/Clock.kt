package app.freemium

/** The current time in epoch milliseconds. */
interface Clock {
    /**
     * Callers that take time through this can be given a fixed source.
     */
    fun now(): Long
}
