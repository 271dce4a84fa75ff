/*
 * Feeds hand-built datagrams straight to TelemetryUdpReceiver.parsePacket, with no socket
 * involved, and checks the decoded fields for two layouts: datagrams whose first 16 bits hold 2022
 * decode to GameState, and those holding 2023 decode to RenderState. Each Dgram is a zero-filled
 * little-endian buffer in which the test writes only the header and the bytes it asserts on, so
 * every other field is expected to read back as zero. Per-car offsets are computed from player
 * index 3, the same value the header writes as the player car index, so the receiver has to pick
 * the right array entry. Each test gets a fresh receiver that is closed afterwards.
 */
package app.netthread

import app.codec.GameState
import app.device.proto.RenderState
import java.net.DatagramPacket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Little-endian datagram with only the asserted fields set; zeros elsewhere. */
class Dgram(size: Int) {
    /**
     * The absolute put calls write at the given index without moving the position, so the setters
     * can be chained in any order.
     */
    private val buf = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    fun u8(at: Int, v: Int) = apply { buf.put(at, v.toByte()) }
    fun u16(at: Int, v: Int) = apply { buf.putShort(at, v.toShort()) }
    /**
     * Takes a Long so unsigned 32-bit values fit; toInt keeps the low 32 bits, which putInt stores
     * unchanged.
     */
    fun u32(at: Int, v: Long) = apply { buf.putInt(at, v.toInt()) }
    fun f32(at: Int, v: Float) = apply { buf.putFloat(at, v) }
    /**
     * Writes the string's bytes, UTF-8 by Kotlin's default for toByteArray, with no length prefix
     * or terminator; the rest of the field stays zero.
     */
    fun str(at: Int, s: String) = apply { s.toByteArray().forEachIndexed { i, b -> buf.put(at + i, b) } }
    /**
     * The packet spans the whole buffer, so the datagram length is always the size given to the
     * constructor; it is addressed to loopback port 20777 for tests that actually send it.
     */
    fun packet() = DatagramPacket(buf.array(), buf.capacity(), InetAddress.getLoopbackAddress(), 20777)
}

class TelemetryUdpReceiverTest {
    private val player = 3
    private val host = InetAddress.getLoopbackAddress().hostAddress

    /**
     * The 2022 header puts the format at 0, the packet id at 5, the player car index at 22 and 255
     * at 23, which the tests expect back as score; payloads start at 24.
     */
    private fun f22(size: Int, id: Int) = Dgram(size).u16(0, 2022).u8(5, id).u8(22, player).u8(23, 255)
    /**
     * The 2023 header is five bytes longer: 23 at 2, the packet id at 6, the player index at 27
     * and 255 at 28, expected back as mode; payloads start at 29.
     */
    private fun f23(size: Int, id: Int) = Dgram(size).u16(0, 2023).u8(2, 23).u8(6, id).u8(27, player).u8(28, 255)

    /**
     * Closing in finally keeps a failed assertion from leaving the receiver open.
     */
    private fun withReceiver(block: (TelemetryUdpReceiver) -> Unit) {
        val receiver = TelemetryUdpReceiver()
        try { block(receiver) } finally { receiver.close() }
    }

    @Test
    fun f122DatagramsFillGameState() = withReceiver { r ->
        fun send(d: Dgram) = r.parsePacket(d.packet()) as GameState
        // Zone count 1 is written at 42 and the first zone's start at 43; zone 1's bytes stay
        // zero, yet its flag is expected as -1 rather than the 0 they hold.
        var s = send(f22(632, 1).u8(30, 10).u8(31, 11).u8(42, 1).f32(43, 0.25f).u32(627, 600))
        assertEquals(10, s.settings.sessionType)
        assertEquals(11, s.settings.trackId)
        assertEquals(0.25f, s.settings.marshalZones[0].zoneStart)
        assertEquals(-1, s.settings.marshalZones[1].zoneFlag)
        assertEquals(600L, s.settings.timeOfDay)
        assertEquals(255, s.score)

        // Motion entries are 60 bytes, so car 3 starts at 24 + 180 = 204; the 32767 written at +24
        // is expected back as 1.0.
        val m = 24 + player * 60
        s = send(f22(1464, 0).f32(m, 12.5f).u16(m + 24, 32767).f32(m + 56, 0.5f).f32(1460, 0.1f))
        val car = s.transforms.carMotionData[player]
        assertEquals(listOf(12.5f, 1f, 0.5f, 0.1f), listOf(car.worldPositionX, car.worldForwardDirX, car.roll, s.transforms.frontWheelsAngle))

        // Lap entries are 43 bytes, so car 3 starts at 24 + 129 = 153.
        val l = 24 + player * 43
        s = send(f22(972, 2).u32(l, 83000).u32(l + 4, 1500).f32(l + 12, 345.5f).u8(l + 25, 4).u8(l + 37, 1))
        val lap = s.sprites.lapData[player]
        assertEquals(listOf(83000L, 1500L), listOf(lap.lastLapTimeInMs, lap.currentLapTimeInMs))
        assertEquals(345.5f, lap.lapDistance)
        assertEquals(listOf(4, 1), listOf(lap.currentLapNum, lap.pitLaneTimerActive))

        // Participant entries start one byte later, after the active-car count at 24, and are 56
        // bytes long: 25 + 168 = 193.
        val p = 25 + player * 56
        s = send(f22(1257, 4).u8(24, 20).u8(p + 3, 2).str(p + 7, "Driver"))
        assertEquals(20, s.nodes.numActiveCars)
        assertEquals(2, s.nodes.participants[player].teamId)
        assertEquals("Driver", s.nodes.participants[player].name)

        val t = 24 + player * 60
        // 0xFF at the gear byte and 0xFE at the last byte, 1346, are expected as -1 and -2, so
        // both are read as signed bytes.
        s = send(f22(1347, 6).u16(t, 301).u8(t + 15, 0xFF).f32(t + 40, 23.5f).u8(1346, 0xFE))
        val tel = s.bones.carTelemetryData[player]
        assertEquals(listOf(301, -1, -2), listOf(tel.speed, tel.gear, s.bones.suggestedGear))
        assertEquals(23.5f, tel.tyresPressure[0])

        // Car 1 starts after all 45 bytes of car 0, the third stint array included.
        s = send(f22(1015, 8).u8(24, 2).u8(25 + 37, 9).u8(25 + 45, 2).u32(25 + 45 + 6, 91000))
        // 1015 = 25 + 22 × 45, so the packet is a count byte at 24 followed by 45-byte entries;
        // the count of 2 written there is what numCars reports.
        assertEquals(2, s.frames.numCars)
        assertEquals(9, s.frames.classificationData[0].tyreStintsEndLaps[0])
        assertEquals(2, s.frames.classificationData[1].position)
        assertEquals(91000L, s.frames.classificationData[1].bestLapTimeInMs)
        // The header's packet id and player index are also kept on timerState, and title is
        // expected to be the sender's host address.
        assertEquals(listOf(8, player), listOf(s.timerState.packetId, s.timerState.playerCarIndex))
        assertEquals(host, s.title)
    }

    @Test
    fun f123DatagramsFillRenderState() = withReceiver { r ->
        fun send(d: Dgram) = r.parsePacket(d.packet()) as RenderState
        // The 2023 session fields sit five bytes later than the 2022 ones (35 against 30), plus an
        // extra byte at 643, the last one.
        var s = send(f23(644, 1).u8(35, 10).u8(36, 11).u8(47, 1).f32(48, 0.25f).u32(632, 600).u8(643, 2))
        assertEquals(listOf(10, 11, 2), listOf(s.mixer.panRight, s.mixer.balance, s.mixer.width))
        assertEquals(0.25f, s.mixer.points[0].weight)
        assertEquals(-1, s.mixer.points[1].index)
        assertEquals(600L, s.mixer.marker)
        assertEquals(255, s.mode)

        val m = 29 + player * 60
        s = send(f23(1349, 0).f32(m, 12.5f).u16(m + 24, 32767).f32(m + 56, 0.5f))
        val car = s.envelopeBank.envelopes[player]
        assertEquals(listOf(12.5f, 1f, 0.5f), listOf(car.attack, car.curve, car.rebound))

        // Lap entries grow to 50 bytes; the 500 at +8 and the 1 at +10 are expected to combine
        // into length 60500, that is 1 × 60000 + 500.
        val l = 29 + player * 50
        s = send(f23(1131, 2).u32(l, 83000).u32(l + 4, 1500).u16(l + 8, 500).u8(l + 10, 1)
            .f32(l + 18, 345.5f).u8(l + 31, 4).u8(l + 44, 1).u8(l + 49, 1))
        val lap = s.trackBank.tracks[player]
        assertEquals(listOf(83000L, 1500L), listOf(lap.count, lap.time))
        assertEquals(345.5f, lap.position)
        assertEquals(listOf(60500, 4, 1, 1), listOf(lap.length, lap.step, lap.kind, lap.gate))

        // Participant entries are 58 bytes after the count at 29, with an extra byte at +57
        // expected back as end.
        val p = 30 + player * 58
        s = send(f23(1306, 4).u8(29, 20).u8(p + 3, 2).str(p + 7, "Driver").u8(p + 57, 3))
        val note = s.noteBank.notes[player]
        assertEquals(listOf(20, 2, 3), listOf(s.noteBank.revision, note.channel, note.end))
        assertEquals("Driver", note.text)

        val t = 29 + player * 60
        s = send(f23(1352, 6).u16(t, 301).u8(t + 15, 0xFF).f32(t + 40, 23.5f).u8(1351, 0xFE))
        val tel = s.layerBank.layers[player]
        assertEquals(listOf(301, -1, -2), listOf(tel.index, tel.flags, s.layerBank.limit))
        assertEquals(23.5f, tel.weights[0])

        // These are the same 45-byte entries as in 2022, shifted by the five extra header bytes,
        // so car 1 starts at 30 + 45 = 75.
        s = send(f23(1020, 8).u8(29, 2).u8(30 + 45, 2).u32(30 + 45 + 6, 91000))
        assertEquals(listOf(2, 2), listOf(s.spriteBank.version, s.spriteBank.sprites[1].frame))
        assertEquals(91000L, s.spriteBank.sprites[1].stamp)

        // Only the first of the four rotations is written, so the other three are expected to stay
        // 0; the float at 213 is the last in the 217-byte packet.
        s = send(f23(217, 13).f32(29, 0.02f).f32(157, 0.3f).f32(197, 0.1f).f32(213, 4000f))
        assertArrayEquals(floatArrayOf(0.02f, 0f, 0f, 0f), s.transform.rotations, 0f)
        assertEquals(listOf(0.3f, 0.1f, 4000f), listOf(s.transform.depth, s.transform.twist, s.transform.weights[3]))
        // timing carries the header's packet id and player index in the fields named loop and
        // speed.
        assertEquals(listOf(13, player), listOf(s.timing.loop, s.timing.speed))
        assertEquals(host, s.label)
    }

    @Test
    fun shortAndUnknownDatagramsGiveNull() = withReceiver { r ->
        assertNull(r.parsePacket(Dgram(1).packet()))
        // A full-size buffer whose format is 2021 is expected to be rejected on the format alone.
        assertNull(r.parsePacket(Dgram(1464).u16(0, 2021).packet()))
        // The format is known, but 20 bytes are shorter than the 29-byte 2023 header.
        assertNull(r.parsePacket(Dgram(20).u16(0, 2023).packet()))
    }
}
