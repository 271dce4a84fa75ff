package app.packet

import bytes.ByteReader
import app.codec.MessageDecoder
import app.device.proto.PacketParser

/**
 * Dispatches packets to the handler for their packet format.
 */
class PacketDispatcher() {

    /**
     * Each handler is created lazily, the first time a packet of its format arrives.
     */
    private val handler2022 by lazy { MessageDecoder() }
    private val handler2023 by lazy { PacketParser() }
    private var sharedState = FrameHeader()

    /**
     * Dispatches the packet for the packet id.
     * @param packet The packet to dispatch
     * @param hostAddress The host address passed on to the handler
     * @return The parsed packet if available
     */
    fun dispatch(
        packet: ByteReader,
        hostAddress: String
    ): Any? {
        // At least two bytes are required before the packet format is read; anything shorter yields
        // null without reaching a handler.
        if (packet.length() < 2)
            return null

        val packetFormat = packet.packetFormat()

        // The header is read into the shared state first because decode and parsePacket both take
        // that same state object.
        when (packetFormat) {
            2022 -> handler2022.readHeader(packet, sharedState)
            2023 -> handler2023.readHeader(packet, sharedState)
        }

        // Packet ids other than 2022 and 2023 skip both steps and return null.
        return when (packetFormat)
        {
            // A 2022 datagram shorter than its 24-byte header carries no packet.
            2022 -> if (packet.length() < 24) null else handler2022.decode(packet, hostAddress, sharedState)
            2023 -> handler2023.parsePacket(packet, hostAddress, sharedState)
            else -> null
        }
    }
}
