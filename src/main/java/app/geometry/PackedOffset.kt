package app.geometry

/** An offset packed into one Long: the bits of x in the high 32 bits, those of y in the low 32. */
class PackedOffset private constructor() {
    companion object {
        /** Both coordinates NaN: no offset set. */
        val Unspecified: Long = fromBits(0x7fc00000_7fc00000L)

        @JvmStatic
        fun fromBits(bits: Long): Long = bits

        @JvmStatic
        fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

        @JvmStatic
        fun getY(offset: Long): Float = Float.fromBits(offset.toInt())
    }
}
