package http.bridge

import kotlinx.coroutines.CopyableThrowable as g0_2
import io.ktor.websocket.Frame as b_2

class UnsupportedFrameException(
    private val frame: b_2,
) : IllegalArgumentException(
    "Unsupported frame type: $frame"
), g0_2<UnsupportedFrameException> {
    /**
     * The copy has the same frame and keeps this exception as its cause.
     */
    override fun createCopy(): UnsupportedFrameException {
        return UnsupportedFrameException(frame).also {
            it.initCause(this)
        }
    }
}
