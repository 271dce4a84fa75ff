/*
 * Exercises copied I/O helpers. It covers the recycle path of a direct buffer pool, two JSON error
 * readers that pull the message out of a service error body, and a request encoder whose output
 * leaves out the field that is null.
 */
package app

import app.auth.ClientCredentialsRequestBuilder
import app.auth.StreamErrorReader
import app.decoding.MessageDecoderA
import app.model.MessageModelA
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import buffer.pool.DirectBufferPool
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryCopiesIoTest {

    @Test
    fun bufferPoolHandsBackARecycledBufferCleared() {
        val pool = DirectBufferPool(2, 16)
        val buffer = pool.borrow()
        assertTrue(buffer.isDirect)
        // Moving the position and switching the byte order give the recycle step something to
        // reset, and the asserts after the second borrow check both.
        buffer.putInt(7).order(ByteOrder.LITTLE_ENDIAN)
        pool.recycle(buffer)
        val again = pool.borrow()
        assertSame(buffer, again)
        assertEquals(0, again.position())
        assertEquals(16, again.limit())
        assertEquals(ByteOrder.BIG_ENDIAN, again.order())
        // A heap buffer that the pool never handed out is refused on recycle.
        assertThrows(IllegalStateException::class.java) { pool.recycle(ByteBuffer.allocate(16)) }
    }

    @Test
    fun errorReadersTakeTheMessageAndSkipOtherFields() {
        // The nested code object sits before message, so both readers must skip it whole to reach
        // the message.
        val payload = """{"__type":"InvalidParameterException","code":{"a":[1,2]},"message":"bad token"}""".toByteArray()
        val model = MessageModelA.Builder()
        MessageDecoderA.decode(model, payload)
        assertEquals("bad token", model.message)
        val error = f5.o0_2.a_2()
        StreamErrorReader.readStream(error, payload)
        assertEquals("bad token", error.message)
    }

    @Test
    fun requestBuilderWritesOnlyTheFieldsThatAreSet() {
        val request = f5.f1_2("client", null, "token")
        // The null middle argument is expected to leave no key at all in the JSON, not a null
        // value.
        val bytes = ClientCredentialsRequestBuilder.encodeClientCredentialsRequest(ExecutionContext(), request)
        assertEquals("""{"ClientId":"client","Token":"token"}""", bytes.decodeToString())
    }
}
