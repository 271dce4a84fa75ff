/*
 * Runs the app's own Koin graph under Robolectric against the cloud from startCloud. The test
 * sends real UDP datagrams over loopback to the receiver that DataReceptionManager.startup brings
 * up, then checks the Kinesis records and SNS lap messages the cloud collected. Each test signs
 * in, starts the manager, drives a lap and asserts; tearDown signs out, shuts the manager down,
 * cancels the coroutine scope and stops the cloud. The clock bound in Koin is the time the tests
 * move forward, so the minutes status and the session timeout change only when a test advances it.
 * JUnit builds a new instance per test, so the cloud, the clock and both Game objects, with their
 * session uid, start fresh each time.
 */
package app.reception

import app.freemium.Clock
import app.freemium.DataReceptionManager
import app.freemium.FreemiumLimitsRepository
import app.netthread.CMNetThread
import app.netthread.Dgram
import app.signIn
import app.sns.SnsConfigurationProvider
import app.startCloud
import auth.amplify.AmplifyUserSessionProvider
import com.amplifyframework.core.Amplify
import java.net.DatagramSocket
import kinesis.KinesisConfigurationProvider
import kinesis2.KinesisAndSNSProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import telemetry.session.GameSessionStatistics

/** The receiver started as the app starts it; UDP datagrams of one lap; what reaches the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class TelemetryUploadTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A free limit of one lap, which the premium test runs into in its second session.
     */
    private val cloud = startCloud(freeLapLimit = 1)
    private val clock = object : Clock {
        // Volatile because the test thread advances it while receiver threads read it.
        @Volatile var time = 1_700_000_000_000L
        override fun now() = time
    }
    private val scope = CoroutineScope(Dispatchers.Default)
    // The app's own graph, with only the clock that the session timeout reads put in the test's hands.
    private val koin = GlobalContext.get().also { loadKoinModules(module { single<Clock> { clock } }) }
    /**
     * These getters resolve from Koin on every use rather than holding an instance.
     */
    private val manager get() = koin.get<DataReceptionManager>()
    private val statistics get() = koin.get<GameSessionStatistics>()

    @After
    fun tearDown() {
        Amplify.Auth.signOut {}
        runBlocking { manager.shutdown() }
        scope.cancel()
        cloud.stop()
    }

    /**
     * The status is compared as the text toString(context) gives, such as "Idle", "Starting" or "2
     * minutes".
     */
    private fun status() = statistics.statusFlow.value.toString(context)

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), resending the optional datagram each round
     * so that one lost or sent before the port was bound doesn't stall the test; return inside
     * repeat leaves await with the first non-null value.
     */
    private fun <T> await(what: String, resend: Dgram? = null, value: () -> T?): T {
        repeat(100) {
            resend?.let { send(it) }
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Each call opens a socket on an ephemeral port, sends the datagrams in order to loopback port
     * 20777 carried by every packet, and closes the socket.
     */
    private fun send(vararg datagrams: Dgram) = DatagramSocket().use { socket -> datagrams.forEach { socket.send(it.packet()) } }

    /** One game's datagram layouts: header, and where each packet puts the player's fields. */
    private class Game(val format: Int, val header: Int, val lap: Int, val lapSize: Int, val distance: Int, val lapNum: Int, val sizes: List<Int>) {
        /**
         * A var so nextSession can move to a new session; u32 stores its low 32 bits at 6 (2022)
         * or 7 (2023), and the frame goes at 18 or 19.
         */
        var sessionUid = 77L
        /**
         * The player car index byte is never set, so the player is car 0 and its entries begin
         * right after the header, which is why lap equals header for both games.
         */
        fun packet(size: Int, id: Int, frame: Int) = if (format == 2022)
            Dgram(size).u16(0, 2022).u8(2, 1).u8(3, 5).u8(5, id).u32(6, sessionUid).u32(18, frame.toLong())
        else Dgram(size).u16(0, 2023).u8(2, 23).u8(3, 1).u8(4, 5).u8(6, id).u32(7, sessionUid).u32(19, frame.toLong())
        /**
         * Packet id 2 with the last and current lap times in ms at the start of the entry, then
         * the distance and lap number at this game's offsets.
         */
        fun lapData(frame: Int, lapNum: Int, currentMs: Long, lastMs: Long, distance: Float) =
            packet(lapSize, 2, frame).u32(lap, lastMs).u32(lap + 4, currentMs).f32(lap + this.distance, distance).u8(lap + this.lapNum, lapNum)
    }

    private val f122 = Game(2022, 24, 24, 972, 12, 25, listOf(632, 1257, 1464, 1347))
    private val f123 = Game(2023, 29, 29, 1131, 18, 31, listOf(644, 1306, 1349, 1352))

    /**
     * A lap-data datagram until the session starts (the receiver is up and signed in), then session, participants,
     * motion and telemetry, then the rest of a lap of [lapMs] (62 s); the tracker's clock runs 2.5 min meanwhile.
     */
    private fun driveLap(game: Game, extra: List<Dgram> = emptyList(), lapMs: Long = 62_000, team: Int = 0) {
        // Resends frame 1 until the status reads Starting, which needs both the receiver bound and
        // the user signed in.
        await("the session to start", game.lapData(1, 1, 1000, 0, 50f)) { status().takeIf { it == "Starting" } }
        val h = game.header
        val sizes = game.sizes
        // Session type 10 and track 7, one active car whose team and name sit at +3 and +7 in its
        // entry after the count byte, a motion position of 12.5 and a speed of 301; assertUploaded
        // expects these back as "r", "Silverstone", the team name, "Driver", 12.5 and 301.
        send(game.packet(sizes[0], 1, 2).u8(h + 6, 10).u8(h + 7, 7),
            game.packet(sizes[1], 4, 3).u8(h, 1).u8(h + 1 + 3, team).str(h + 1 + 7, "Driver"),
            game.packet(sizes[2], 0, 4).f32(h, 12.5f),
            game.packet(sizes[3], 6, 5).u16(h, 301), *extra.toTypedArray())
        // 150 000 ms is two and a half minutes, which the status is expected to show as "2
        // minutes".
        clock.time += 150_000
        send(game.lapData(6, 1, 61_000, 0, 2500f))
        await("the minutes status") { status().takeIf { it == "2 minutes" } }
        // Lap number 2 with last lap time lapMs closes lap 1; this is the datagram expected to
        // produce the SNS lap message.
        send(game.lapData(7, 2, 500, lapMs, 10f))
    }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
    /**
     * Each Kinesis record's text is parsed as one JSON object.
     */
    private fun records() = cloud.kinesisRecords(STREAM).map { Json.parseToJsonElement(it.text).jsonObject }

    private fun assertUploaded(userId: String, teamName: String = "Mercedes") {
        // singleOrNull keeps the wait going while no message has arrived, and also if more than
        // one has, until await times out.
        val lap = Json.parseToJsonElement(await("the SNS lap") { cloud.snsMessages(TOPIC).singleOrNull() }).jsonObject
        assertEquals(listOf("1", "62000", "Silverstone", userId), lap.getValue("lap").jsonObject.let {
            listOf(it.text("lap_number"), it.text("last_lap_time_ms"), it.text("track"), it.text("userId"))
        })
        assertEquals(listOf("r", "Silverstone", "Driver", teamName, userId), lap.getValue("session").jsonObject.let {
            listOf(it.text("sessionType"), it.text("trackName"), it.text("driverName"), it.text("driverTeamName"), it.text("userId"))
        })
        val records = records()
        // Every record has to carry the user id and a 14-character session id, and every partition
        // key has to start with the user id and a dash.
        assertTrue(records.all { it.text("userId") == userId && it.text("sessionId").length == 14 })
        assertTrue(cloud.kinesisRecords(STREAM).all { it.partitionKey.startsWith("$userId-") })
        val byType = records.groupBy { it.text("type") }
        // Exactly two type "10" records are expected, with the distances of frame 1 and frame 6,
        // so neither the resent frame 1 copies nor the frame 7 datagram adds one.
        assertEquals(listOf("50.0", "2500.0"), byType.getValue("10").map { it.text("lapDistance") })
        assertEquals("301", byType.getValue("6").last().text("m_speed"))
        assertEquals("12.5", byType.getValue("0").last().text("m_worldPositionX"))
    }

    private fun startSignedIn(): String {
        val userId = signIn()
        // startup runs in the test's own scope so it keeps going while the test sends datagrams;
        // tearDown cancels that scope.
        scope.launch { manager.startup() }
        return userId
    }

    @Test
    fun f122LapIsUploadedAndTheSessionTimesOut() {
        val userId = startSignedIn()
        assertEquals("Idle", status())
        driveLap(f122)
        assertUploaded(userId)
        assertEquals(1, cloud.lapsRecorded(userId))

        // Six seconds with no packet at all are expected to let the next check end the session.
        clock.time += 6_000
        runBlocking { manager.onDataReceptionRequired() }
        assertEquals("Idle", status())
        // A session started before its first packet isn't timed out at once.
        statistics.startSession(1, 0)
        runBlocking { manager.onDataReceptionRequired() }
        assertEquals("Starting", status())
    }

    @Test
    fun f123LapIsUploadedWithItsLapDistance() {
        val userId = startSignedIn()
        // Packet id 13 carries 0.02 in its first float, which the last type "0" record is expected
        // to hold as m_suspensionPosition RL.
        val motionEx = f123.packet(217, 13, 5).f32(29, 0.02f)
        // Team 1 is Ferrari when the participant isn't in My Team mode.
        driveLap(f123, listOf(motionEx), team = 1)
        assertUploaded(userId, "Ferrari")
        assertEquals("0.02", records().last { it.text("type") == "0" }.text("m_suspensionPosition RL"))
    }

    @Test
    fun anUploaderMadeBeforeCredentialsSendsOnceTheyComeAndAStoppedOneForwardsNothing() {
        val kinesis = koin.get<KinesisConfigurationProvider>().getConfiguration()
        val sns = koin.get<SnsConfigurationProvider>().getConfiguration()
        val sessions = koin.get<AmplifyUserSessionProvider>()
        // Built by hand while nobody is signed in, from the same configuration providers the app
        // uses, to show that credentials arriving later are picked up.
        val producer = KinesisAndSNSProducer(clock, koin.get(), "early", sessions, koin.get(), kinesis.kinesisARN,
            kinesis.kinesisRegion, sns.lapSnsTopicARN, sns.snsRegion, kinesis.kinesisEndpoint, sns.snsEndpoint)
        signIn()
        runBlocking { sessions.signIn(); producer.addDataPacket("{}") }
        await("the record") { cloud.kinesisRecords(STREAM).singleOrNull() }
        runBlocking { producer.shutdown() }

        // The receiver thread from Koin has its producer restarted and then shut down, so the lap
        // datagram sent next must neither be uploaded nor start a session.
        val thread = koin.get<CMNetThread>().apply { start() }
        runBlocking { thread.restartProducer(); thread.shutdownProducer() }
        send(f122.lapData(1, 1, 1000, 0, 50f))
        Thread.sleep(1000)
        // join waits for the closed thread to end before the status is read.
        thread.close()
        thread.join()
        assertEquals("Idle", status())
    }

    /** A new session uid makes the producer refresh the user's limits; waits until they give [enabled]. */
    private fun nextSession(enabled: Boolean) {
        // A new uid makes the following lap datagrams belong to a new session.
        f122.sessionUid++
        val limits = koin.get<FreemiumLimitsRepository>()
        await("the limits of the new session", f122.lapData(1, 1, 1000, 0, 50f)) {
            // first() reads the flow's current value; the lap datagram is resent every round until
            // the value matches.
            runBlocking { limits.observeCanAccess().first() }.takeIf { it == enabled }
        }
    }

    @Test
    fun aFreeUserAtTheLapLimitUploadsNothingMoreWhileAPremiumUserKeepsUploading() {
        val userId = startSignedIn()
        driveLap(f122)
        assertUploaded(userId) // the free limit's one lap
        // The one free lap is used, so the new session is expected to give no access.
        nextSession(enabled = false)
        // Its distinct lap time of 63000 would show in lapTimes if this session's lap were ever
        // uploaded.
        driveLap(f122, lapMs = 63_000)
        cloud.setTier(userId, "premiumTier")
        nextSession(enabled = true)
        driveLap(f122, lapMs = 64_000)
        // Uploads leave in order: once the premium lap is in, anything of the limited session would be in too.
        fun lapTimes() = cloud.snsMessages(TOPIC).map { Json.parseToJsonElement(it).jsonObject.getValue("lap").jsonObject.text("last_lap_time_ms") }
        assertEquals(listOf("62000", "64000"), await("the premium lap") { lapTimes().takeIf { "64000" in it } })
        // Each driven lap sends one datagram at distance 2500, so exactly two such records means
        // only the first and third sessions were forwarded.
        assertEquals(2, records().count { it["lapDistance"]?.jsonPrimitive?.content == "2500.0" })
    }

    @Test
    fun signedOutNothingIsSent() {
        scope.launch { manager.startup() }
        runBlocking { manager.onDataReceptionRequired() }
        val h = f122.header
        repeat(3) {
            // Participants and a completed lap, repeated with rising frame and lap numbers, which
            // would be enough for an upload if a user were signed in.
            send(f122.packet(1257, 4, 1).u8(h, 1).str(h + 8, "Driver"), f122.lapData(2 + it, 1 + it, 1000, 62_000, 50f))
        }
        Thread.sleep(1000)
        assertEquals("Idle", status())
        assertTrue(cloud.kinesisRecords(STREAM).isEmpty() && cloud.snsMessages(TOPIC).isEmpty())

        // Stopping the receiver frees the port.
        runBlocking { manager.shutdown() }
        // The DatagramSocket constructor throws when the port is still bound, so this line is the
        // assertion.
        DatagramSocket(20777).close()
    }

    private companion object {
        /**
         * The stream and topic under which the cloud keeps what the app sent.
         */
        const val STREAM = "arn:aws:kinesis:eu-west-1:000000000000:stream/telemetry"
        const val TOPIC = "arn:aws:sns:eu-west-1:000000000000:laps"
    }
}
