package http.bridge

import ld.g0_2
import qa.b_2

class UnsupportedFrameException(
    private val frame: b_2,
) : IllegalArgumentException(
    "Unsupported frame type: $frame"
), g0_2<UnsupportedFrameException> {
    /**
     * The copy has the same frame and keeps this exception as its cause.
     */
    override fun a(): UnsupportedFrameException {
        return UnsupportedFrameException(frame).also {
            it.initCause(this)
        }
    }
}
