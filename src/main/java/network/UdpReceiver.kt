package network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException

/**
 * Owns a UDP socket bound to [port] on all interfaces and turns each received datagram into a
 * message with [parsePacket]; null means the datagram is dropped.
 */
abstract class UdpReceiver<T> @Throws(SocketException::class) constructor(port: Int, bufferSize: Int) {

    /**
     * Bound at construction, so a port already in use throws SocketException from the constructor.
     */
    private val socket = DatagramSocket(port)
    private val buffer = ByteArray(bufferSize)

    abstract fun parsePacket(packet: DatagramPacket): T?

    /** Blocks until a datagram arrives; throws SocketException once [close] was called. */
    @Throws(java.io.IOException::class)
    fun receive(): DatagramPacket {
        // Reuses one buffer: the next receive overwrites the returned packet's data, so parse it
        // first.
        val packet = DatagramPacket(buffer, buffer.size)
        socket.receive(packet)
        return packet
    }

    /** Frees the port and ends a pending [receive]. */
    fun close() {
        socket.close()
    }
}
