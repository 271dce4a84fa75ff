package bytes

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Little-endian cursor over one received datagram, as the game's UDP packets are encoded.
 */
class ByteReader(bytes: ByteArray, offset: Int, private val length: Int) {

    /**
     * slice() puts the datagram's first byte at position 0, so offset never affects reads. A read
     * past length throws BufferUnderflowException.
     */
    private val buffer = ByteBuffer.wrap(bytes, offset, length).slice().order(ByteOrder.LITTLE_ENDIAN)

    /** Length of the whole datagram, header included. */
    fun length(): Int = length

    /** Reads the u16 packet format (2022, 2023 ...) at the start of the datagram. */
    fun packetFormat(): Int = readUInt16()

    /**
     * The masks widen unsigned fields, so byte 0xFF reads as 255, not -1.
     */
    fun readUInt8(): Int = buffer.get().toInt() and 0xFF
    fun readInt8(): Int = buffer.get().toInt()
    fun readUInt16(): Int = buffer.getShort().toInt() and 0xFFFF
    fun readInt16(): Int = buffer.getShort().toInt()
    fun readUInt32(): Long = buffer.getInt().toLong() and 0xFFFFFFFFL
    /**
     * Not widened: values above Long.MAX_VALUE come out negative.
     */
    fun readUInt64(): Long = buffer.getLong()
    fun readFloat(): Float = buffer.getFloat()
    fun readDouble(): Double = buffer.getDouble()

    /** Reads a fixed-size, null-terminated UTF-8 field. */
    fun readString(size: Int): String {
        val raw = ByteArray(size)
        buffer.get(raw)
        // With no zero byte, the text fills all size bytes; all size bytes are consumed either
        // way.
        val end = raw.indexOf(0).let { if (it < 0) size else it }
        return String(raw, 0, end, Charsets.UTF_8)
    }

    fun readFloatArray(count: Int): FloatArray = FloatArray(count) { readFloat() }
    fun readUInt8Array(count: Int): IntArray = IntArray(count) { readUInt8() }
    fun readUInt16Array(count: Int): IntArray = IntArray(count) { readUInt16() }

    fun skip(count: Int) {
        // Moving past the limit throws IllegalArgumentException.
        buffer.position(buffer.position() + count)
    }
}
