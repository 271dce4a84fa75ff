/*
 * Reads a prefixed integer system property, using the default when unset, non-numeric or denied.
 */
package system

object SystemProperties {
	fun readIntProperty(name: String, defaultValue: Int): Int {
		return try {
			System.getProperty("io.ktor.utils.io.$name")?.toIntOrNull() ?: defaultValue
		} catch (e: SecurityException) {
			defaultValue
		}
	}
}
