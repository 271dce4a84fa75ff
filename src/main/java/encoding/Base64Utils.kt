package encoding

import android.util.Base64

/**
 * Standard Base64 over the UTF-8 bytes of a string, on one line.
 */
object Base64Utils {
    /**
     * Kotlin's toByteArray and String() both use UTF-8, so decode reverses encode.
     */
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    fun decode(value: String): String = String(Base64.decode(value, Base64.NO_WRAP))
}
