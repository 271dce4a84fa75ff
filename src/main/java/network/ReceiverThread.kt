package network

import java.io.IOException
import java.net.Inet4Address
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking

/**
 * Thread that loops receive → parse → [dispatchMessage] on [receiver] until [close] is called.
 * originAddress is the sender's IPv4 address as an Int (0 for other addresses).
 */
abstract class ReceiverThread<T, R : UdpReceiver<T>>(name: String, private val receiver: R) : Thread(name) {

    /**
     * Volatile so a close() call from another thread stops the loop at its next check.
     */
    @Volatile
    private var running = true

    abstract suspend fun dispatchMessage(msg: T, originAddress: Int)

    override fun run() = try {
        while (running) {
            val packet = try {
                receiver.receive()
            } catch (e: IOException) {
                // close() makes receive throw; running tells that shutdown apart from a passing
                // I/O error, which is retried.
                if (!running) break else continue
            }
            val msg = receiver.parsePacket(packet) ?: continue
            val origin = (packet.address as? Inet4Address)?.let { ByteBuffer.wrap(it.address).int } ?: 0
            // Blocks this thread until dispatch ends, so messages are handled one at a time in
            // arrival order.
            runBlocking { dispatchMessage(msg, origin) }
        }
    } finally {
        // A loop ended by an exception frees the port too.
        receiver.close()
    }

    /** Stops the loop and frees the port. */
    fun close() {
        running = false
        // Closing the socket ends a receive that is blocked now; the flag alone would wait for the
        // next datagram.
        receiver.close()
    }
}
