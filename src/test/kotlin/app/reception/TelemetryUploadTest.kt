package app.reception

import alarms.EventSinkImpl
import app.freemium.AppSettings
import app.freemium.Clock
import app.freemium.DataReceptionManager
import app.freemium.FreemiumLimitsRepository
import app.freemium.FreemiumLimitsRepositoryImpl
import app.freemium.LapUsageSettings
import app.koin.AppInfo
import app.model.UserRepository
import app.netthread.CMNetThread
import app.netthread.Dgram
import app.packet.AnalyticsImpl
import app.packet.TrackNameProvider
import app.receiver.ExternalDataReceiver
import app.sns.SnsConfigurationProvider
import app.support.TimestampProvider
import auth.UserRepositoryImpl
import auth.amplify.AmplifyUserSessionProvider
import auth.amplify.AmplifyUserSessionProviderImpl
import cloud.CloudStandIn
import com.amplifyframework.core.Amplify
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import java.net.DatagramSocket
import java.util.UUID
import kinesis.KinesisConfigurationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.quavotia.UtcIso8601TimeStampProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import telemetry.session.GameSessionStatistics
import telemetry.session.GhostVersionRetriever
import telemetry.session.SessionTracker
import web.BackendSettings
import web.ProfileStore

/** The receiver started as the app starts it; UDP datagrams of one lap; what reaches the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class TelemetryUploadTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cloud = CloudStandIn().start()
    private val clock = object : Clock {
        @Volatile var time = 1_700_000_000_000L
        override fun now() = time
    }
    private val scope = CoroutineScope(Dispatchers.Default)
    private lateinit var koin: Koin
    private val manager get() = koin.get<DataReceptionManager>()
    private val statistics get() = koin.get<GameSessionStatistics>()

    @Before
    fun setUp() {
        val settings = SharedPreferencesSettings(context.getSharedPreferences(UUID.randomUUID().toString(), 0))
        settings.putString(KinesisConfigurationProvider.ENDPOINT, cloud.baseUrl)
        settings.putString(SnsConfigurationProvider.ENDPOINT, cloud.baseUrl)
        settings.putString(BackendSettings.API_URL, cloud.baseUrl)
        stopKoin() // this test's own graph in place of the one the app's Application started
        koin = startKoin {
            modules(module {
                single<Clock> { clock }
                single<Settings> { settings }
                single<AppSettings> { LapUsageSettings(get()) }
                single<GameSessionStatistics> { SessionTracker(get(), get(), EventSinkImpl(get(), get())) }
                single<UtcIso8601TimeStampProvider> { TimestampProvider() }
                single { KinesisConfigurationProvider(get()) }
                single { SnsConfigurationProvider(get()) }
                single<TrackNameProvider> { AnalyticsImpl() }
                single { GhostVersionRetriever(context) }
                single { AppInfo(context) }
                single<AmplifyUserSessionProvider> { AmplifyUserSessionProviderImpl("app-client") }
                single<ProfileStore> { BackendSettings(get()) }
                single<FreemiumLimitsRepository> { FreemiumLimitsRepositoryImpl(get(), get()) }
                single<UserRepository> { UserRepositoryImpl(get(), get()) }
                factory { CMNetThread(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                single { ExternalDataReceiver { get<CMNetThread>() } }
                single<DataReceptionManager> { DataReceptionManagerImpl(get(), get(), get()) }
            })
        }.koin
        Amplify.configure(context)
    }

    @After
    fun tearDown() {
        Amplify.Auth.signOut {}
        runBlocking { manager.shutdown() }
        scope.cancel()
        stopKoin()
        cloud.stop()
    }

    private fun signIn(): String {
        val email = "${UUID.randomUUID()}@example.com"
        Amplify.Auth.signUp(email, "Secret-123", mapOf("email" to email))
        return Amplify.Auth.signIn(email, "Secret-123").userId
    }

    private fun status() = statistics.statusFlow.value.toString(context)

    private fun <T> await(what: String, resend: Dgram? = null, value: () -> T?): T {
        repeat(100) {
            resend?.let { send(it) }
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun send(vararg datagrams: Dgram) = DatagramSocket().use { socket -> datagrams.forEach { socket.send(it.packet()) } }

    /** One game's datagram layouts: header, and where each packet puts the player's fields. */
    private class Game(val format: Int, val header: Int, val lap: Int, val lapSize: Int, val distance: Int, val lapNum: Int) {
        fun packet(size: Int, id: Int, frame: Int) = if (format == 2022)
            Dgram(size).u16(0, 2022).u8(2, 1).u8(3, 5).u8(5, id).u32(6, 77).u32(18, frame.toLong())
        else Dgram(size).u16(0, 2023).u8(2, 23).u8(3, 1).u8(4, 5).u8(6, id).u32(7, 77).u32(19, frame.toLong())
        fun lapData(frame: Int, lapNum: Int, currentMs: Long, lastMs: Long, distance: Float) =
            packet(lapSize, 2, frame).u32(lap, lastMs).u32(lap + 4, currentMs).f32(lap + this.distance, distance).u8(lap + this.lapNum, lapNum)
    }

    private val f122 = Game(2022, 24, 24, 972, 12, 25)
    private val f123 = Game(2023, 29, 29, 1131, 18, 31)

    /**
     * A lap-data datagram until the session starts (the receiver is up and signed in), then session, participants,
     * motion and telemetry, then the rest of a lap of 62 s; the tracker's clock runs 2.5 min meanwhile.
     */
    private fun driveLap(game: Game, sizes: List<Int>, extra: List<Dgram> = emptyList()) {
        await("the session to start", game.lapData(1, 1, 1000, 0, 50f)) { status().takeIf { it == "Starting" } }
        val h = game.header
        send(game.packet(sizes[0], 1, 2).u8(h + 6, 10).u8(h + 7, 7),
            game.packet(sizes[1], 4, 3).u8(h, 1).u8(h + 1 + 3, 0).str(h + 1 + 7, "Driver"),
            game.packet(sizes[2], 0, 4).f32(h, 12.5f),
            game.packet(sizes[3], 6, 5).u16(h, 301), *extra.toTypedArray())
        clock.time += 150_000
        send(game.lapData(6, 1, 61_000, 0, 2500f))
        await("the minutes status") { status().takeIf { it == "2 minutes" } }
        send(game.lapData(7, 2, 500, 62_000, 10f))
    }

    private fun assertUploaded(userId: String) {
        val lap = Json.parseToJsonElement(await("the SNS lap") { cloud.snsMessages(TOPIC).singleOrNull() }).jsonObject
        fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
        assertEquals(listOf("1", "62000", "Silverstone", userId), lap.getValue("lap").jsonObject.let {
            listOf(it.text("lap_number"), it.text("last_lap_time_ms"), it.text("track"), it.text("userId"))
        })
        assertEquals(listOf("r", "Silverstone", "Driver", "Mercedes", userId), lap.getValue("session").jsonObject.let {
            listOf(it.text("sessionType"), it.text("trackName"), it.text("driverName"), it.text("driverTeamName"), it.text("userId"))
        })
        val records = cloud.kinesisRecords(STREAM).map { Json.parseToJsonElement(it.text).jsonObject }
        assertTrue(records.all { it.text("userId") == userId && it.text("sessionId").length == 14 })
        assertTrue(cloud.kinesisRecords(STREAM).all { it.partitionKey.startsWith("$userId-") })
        val byType = records.groupBy { it.text("type") }
        assertEquals(listOf("50.0", "2500.0"), byType.getValue("10").map { it.text("lapDistance") })
        assertEquals("301", byType.getValue("6").last().text("m_speed"))
        assertEquals("12.5", byType.getValue("0").last().text("m_worldPositionX"))
    }

    private fun startSignedIn(): String {
        val userId = signIn()
        scope.launch { manager.startup() }
        return userId
    }

    @Test
    fun f122LapIsUploadedAndTheSessionTimesOut() {
        val userId = startSignedIn()
        assertEquals("Idle", status())
        driveLap(f122, listOf(632, 1257, 1464, 1347))
        assertUploaded(userId)
        assertEquals(1, cloud.lapsRecorded(userId))

        clock.time += 6_000
        runBlocking { manager.onDataReceptionRequired() }
        assertEquals("Idle", status())
    }

    @Test
    fun f123LapIsUploadedWithItsLapDistance() {
        val userId = startSignedIn()
        val motionEx = f123.packet(217, 13, 5).f32(29, 0.02f)
        driveLap(f123, listOf(644, 1306, 1349, 1352), listOf(motionEx))
        assertUploaded(userId)
        val motion = cloud.kinesisRecords(STREAM).map { Json.parseToJsonElement(it.text).jsonObject }
            .last { it.getValue("type").jsonPrimitive.content == "0" }
        assertEquals("0.02", motion.getValue("m_suspensionPosition RL").jsonPrimitive.content)
    }

    @Test
    fun signedOutNothingIsSent() {
        scope.launch { manager.startup() }
        runBlocking { manager.onDataReceptionRequired() }
        val h = f122.header
        repeat(3) {
            send(f122.packet(1257, 4, 1).u8(h, 1).str(h + 8, "Driver"), f122.lapData(2 + it, 1 + it, 1000, 62_000, 50f))
        }
        Thread.sleep(1000)
        assertEquals("Idle", status())
        assertTrue(cloud.kinesisRecords(STREAM).isEmpty() && cloud.snsMessages(TOPIC).isEmpty())

        // Stopping the receiver frees the port.
        runBlocking { manager.shutdown() }
        DatagramSocket(20777).close()
    }

    private companion object {
        const val STREAM = "arn:aws:kinesis:eu-west-1:000000000000:stream/telemetry"
        const val TOPIC = "arn:aws:sns:eu-west-1:000000000000:laps"
    }
}
