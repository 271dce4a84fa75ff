/*
 * Random source backed by ThreadLocalRandom, fetched on each access so every thread uses its own
 * generator.
 */
package app.random

import app.randomness.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractRandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * Returns a value in [0, bound); a non-positive bound throws IllegalArgumentException.
     */
    override fun nextRandomDouble(bound: Double) = ThreadLocalRandom.current().nextDouble(bound)
}
