package buffer.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Pool of direct ByteBuffers of a fixed capacity. Validates direct/capacity
 * invariants to avoid pool corruption.
 */
class DirectBufferPool(maxSize: Int, private val bufferCapacity: Int) :
    DefaultPool<ByteBuffer>(maxSize) {

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        // Clearing resets position and limit so a reused buffer exposes its full capacity again.
        instance.clear()
        // A released buffer may have had its byte order changed; this restores the default for the
        // next user.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun validateInstance(instance: ByteBuffer) {
        // A buffer of any other size or a heap buffer fails here rather than entering the pool.
        check(instance.capacity() == bufferCapacity)
        check(instance.isDirect)
    }

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocateDirect(bufferCapacity)
}
