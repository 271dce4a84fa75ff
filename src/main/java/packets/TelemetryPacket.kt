package packets

import bytes.ByteReader

/**
 * Entry point from a received datagram to the reader the packet decoders take.
 */
object TelemetryPacket {
    /**
     * JvmStatic so Java callers can call parse without going through INSTANCE.
     */
    @JvmStatic
    fun parse(bytes: ByteArray, offset: Int, length: Int): ByteReader = ByteReader(bytes, offset, length)
}
