/*
 * The Clock that reads the device's wall-clock time.
 */
package app.freemium

class SystemTimeSource : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
