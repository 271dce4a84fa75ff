package app.geometry

import java.util.Locale

object DecimalFormatting {
    /** The value with [digits] decimals, rounded half up ("NaN" and "Infinity" as they are). */
    @JvmStatic
    fun toFixed(value: Float, digits: Int): String = String.format(Locale.ROOT, "%.${digits}f", value)
}
