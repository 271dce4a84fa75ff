/*
 * Pins an Int into min..max, returning the nearer bound when outside.
 */
package net.quavotia

class ClampHelpers {
    companion object {
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value
        }
    }
}
