/*
 * Runs a ReceiverThread over a real loopback socket with a UdpReceiver that drops datagrams
 * shorter than two bytes. It checks that a valid datagram reaches dispatchMessage together with
 * the sender's address as an Int, and that close ends the thread and releases the port.
 */
package network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReceiverThreadTest {
    @Test
    fun dispatchesDatagramsOverLoopbackAndCloseFreesThePort() {
        // Binding port 0 gets a free port from the system, which is released again for the
        // receiver.
        val port = DatagramSocket(0).use { it.localPort }
        val got = LinkedBlockingQueue<Pair<String, Int>>()
        val receiver = object : UdpReceiver<String>(port, 64) {
            override fun parsePacket(packet: DatagramPacket) =
                if (packet.length < 2) null else String(packet.data, 0, packet.length)
        }
        val thread = object : ReceiverThread<String, UdpReceiver<String>>("test", receiver) {
            override suspend fun dispatchMessage(msg: String, originAddress: Int) { got.put(msg to originAddress) }
        }
        thread.start()
        DatagramSocket().use { s ->
            for (text in listOf("x", "hello")) {
                s.send(DatagramPacket(text.toByteArray(), text.length, InetAddress.getLoopbackAddress(), port))
            }
        }
        // The 1-byte datagram parses to null and is skipped without ending the loop.
        assertEquals("hello" to 0x7F000001, got.poll(5, TimeUnit.SECONDS))

        thread.close()
        thread.join(5000)
        assertFalse(thread.isAlive)
        // Binding the same port again throws if the receiver's socket were still open.
        DatagramSocket(port).close()
    }
}
