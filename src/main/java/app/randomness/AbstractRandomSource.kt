package app.randomness

import kotlin.random.Random

/** A Kotlin [Random] that draws its bits from the Java generator that [random] gives. */
abstract class AbstractRandomSource : Random() {
    abstract val random: java.util.Random

    abstract fun nextRandomDouble(bound: Double): Double

    /**
     * Top bitCount bits of one int; the mask is 0 only when bitCount is 0, where ushr(32) shifts
     * nothing, so 0 results.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
