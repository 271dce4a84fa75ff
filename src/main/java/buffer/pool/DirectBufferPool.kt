package buffer.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Pool of direct ByteBuffers of a fixed capacity. Validates direct/capacity
 * invariants to avoid pool corruption.
 */
class DirectBufferPool(maxSize: Int, private val capacity: Int) :
    SimplePool<ByteBuffer>(maxSize) {

    override fun prepare(instance: ByteBuffer): ByteBuffer {
        // Clearing resets position and limit so a reused buffer exposes its full capacity again.
        instance.clear()
        // A released buffer may have had its byte order changed; this restores the default for the
        // next user.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun validate(instance: ByteBuffer) {
        // A buffer of any other size or a heap buffer fails here rather than entering the pool.
        check(instance.capacity() == capacity)
        check(instance.isDirect)
    }

    override fun allocate(): ByteBuffer = ByteBuffer.allocateDirect(capacity)
}
