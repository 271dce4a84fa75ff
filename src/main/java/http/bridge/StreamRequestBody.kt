package http.bridge

import ie.b0_2
import ie.x_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException
import xe.d_2
import xe.n_2

/**
 * Request body that writes the channel returned by [block] to the sink.
 * The length is -1 when it is not known.
 */
class StreamRequestBody(
    private val length: Long?,
    private val block: () -> ByteReadChannel,
) : b0_2() {
    override fun a(): Long = length ?: -1L

    override fun b(): x_2? = null

    override fun e(): Boolean = true

    override fun f(sink: d_2) {
        try {
            // block is called on every write, so each write reads the channel it returns at that
            // time.
            val channel = block()
            // use closes the stream even when copying fails.
            n_2.f(channel.toInputStream()).use { source ->
                sink.M(source)
            }
        } catch (e: IOException) {
            // IOExceptions are rethrown unchanged
            throw e
        } catch (e: Throwable) {
            // That was not an IOException, wrap such that we can unwrap later.
            throw WrappedIOException(e)
        }
    }
}
