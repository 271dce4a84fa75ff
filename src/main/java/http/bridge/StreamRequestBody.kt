package http.bridge

import okhttp3.RequestBody
import okhttp3.MediaType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException
import okio.BufferedSink
import okio.source

/**
 * Request body that writes the channel returned by [block] to the sink.
 * The length is -1 when it is not known.
 */
class StreamRequestBody(
    private val length: Long?,
    private val block: () -> ByteReadChannel,
) : RequestBody() {
    override fun contentLength(): Long = length ?: -1L

    override fun contentType(): MediaType? = null

    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        try {
            // block is called on every write, so each write reads the channel it returns at that
            // time.
            val channel = block()
            // use closes the stream even when copying fails.
            channel.toInputStream().source().use { source ->
                sink.writeAll(source)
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
