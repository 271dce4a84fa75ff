/*
 * Defines LapTimeWindow, a LapTimeWindowSource built from a Clock, a TaskQueue (an alias of
 * UtcIso8601TimeStampProvider) and period settings, holding a string deque created on first
 * access.
 */
package app.freemium

class LapTimeWindow (
    private val unixTime: Clock,
    private val timestampFormatter: TaskQueue,
    private val periodLength: Int,
    private val periodOffset: Int,
    private val resetsMonthly: Boolean
) : LapTimeWindowSource {

    private val timestampCache = lazy<ArrayDeque<String>> {
        ArrayDeque()
    }

    companion object {
    }

}

interface LapTimeWindowSource

typealias TaskQueue = net.quavotia.UtcIso8601TimeStampProvider
