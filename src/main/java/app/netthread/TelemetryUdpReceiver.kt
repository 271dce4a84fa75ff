/*
 * Turns each received datagram into a parsed telemetry packet and passes it, with the sender's
 * host address, to a packet dispatcher whose result becomes the received message.
 */
package app.netthread

import app.packet.PacketDispatcher
import java.net.DatagramPacket
import java.net.SocketException
import network.UdpReceiver
import packets.TelemetryPacket

/**
 * Receives F1 telemetry UDP packets and parses them.
 */
class TelemetryUdpReceiver @Throws(SocketException::class) constructor() : UdpReceiver<Any>(20777, 1500) {

    companion object

    private val packetParser = PacketDispatcher()

    override fun parsePacket(packet: DatagramPacket): Any? {
        // Only the first packet.length bytes are parsed, because the datagram buffer can be longer
        // than the data actually received.
        return packetParser.dispatch(
            TelemetryPacket.parse(packet.data, 0, packet.length),
            packet.address.hostAddress ?: ""
        )
    }
}
