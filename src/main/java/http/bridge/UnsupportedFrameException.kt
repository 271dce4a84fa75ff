/*
 * Rejects a WebSocket frame type; createCopy lets coroutines duplicate the exception, keeping the
 * original as cause.
 */
package http.bridge

import kotlinx.coroutines.CopyableThrowable
import io.ktor.websocket.Frame

class UnsupportedFrameException(
    private val frame: Frame,
) : IllegalArgumentException(
    "Unsupported frame type: $frame"
), CopyableThrowable<UnsupportedFrameException> {
    override fun createCopy(): UnsupportedFrameException {
        return UnsupportedFrameException(frame).also {
            it.initCause(this)
        }
    }
}
