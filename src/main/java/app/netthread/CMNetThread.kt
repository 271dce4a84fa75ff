package app.netthread

import auth.amplify.AmplifyUserSessionProvider
import app.codec.GameState
import app.codec.TeamColorTable
import app.codec.TeamColorTableCopy
import app.device.proto.RenderState
import app.freemium.Clock
import app.freemium.FreemiumLimitsRepository
import app.koin.AppInfo
import app.model.UserRepository
import app.packet.TrackNameProvider
import app.sns.SnsConfigurationProvider
import data.f123.F122DataConverter
import data.f123.F123DataConverter
import java.net.SocketException
import kinesis.KinesisConfigurationProvider
import kinesis2.KinesisAndSNSProducer
import net.quavotia.UtcIso8601TimeStampProvider
import network.ReceiverThread
import telemetry.session.GameSessionStatistics
import telemetry.session.GhostVersionRetriever

/**
 * Thread that receives F1 telemetry and submits it to AWS kinesis.
 * The configuration is fetched again on every restart of the producer.
 */
class CMNetThread @Throws(SocketException::class) constructor(
    private val unixTime: Clock,
    private val utcIso8601TimeStampProvider: UtcIso8601TimeStampProvider,
    private val userRepository: UserRepository,
    private val kinesisConfigurationProvider: KinesisConfigurationProvider,
    private val snsConfigurationProvider: SnsConfigurationProvider,
    private val f1TrackNameProvider: TrackNameProvider,
    private val ghostVersionRetriever: GhostVersionRetriever,
    private val gameSessionStatistics: GameSessionStatistics,
    private val amplifyUserSessionProvider: AmplifyUserSessionProvider,
    private val freemiumLimitsRepository: FreemiumLimitsRepository,
    private val appInfo: AppInfo,
) : ReceiverThread<Any, TelemetryUdpReceiver>("CMNetThread", TelemetryUdpReceiver()) {


    /**
     * Both stay null until the first successful restart.
     */
    private var recordProducer: F122DataConverter? = null
    private var sampleProducer: F123DataConverter? = null

    /**
     * Messages of any other type are ignored, and nothing is forwarded while the converters are
     * null.
     */
    override suspend fun dispatchMessage(msg: Any, originAddress: Int) {
        when (msg) {
            is GameState -> recordProducer?.handlePacket(msg, originAddress)
            is RenderState -> sampleProducer?.handlePacket(msg, originAddress)
        }
    }

    /* start uploading data */
    suspend fun restartProducer() {

        /* stop current session if we have an active one */
        shutdownProducer()

        /* fetch configuration */
        val kinesisConfiguration = kinesisConfigurationProvider.getConfiguration()
        // Configuration is read on every restart, so a changed ARN or region takes effect without
        // recreating the thread.
        val snsConfiguration = snsConfigurationProvider.getConfiguration()

        /* create producer */
        val producer = KinesisAndSNSProducer.createKinesisProducer(
            unixTime,
            utcIso8601TimeStampProvider,
            amplifyUserSessionProvider,
            freemiumLimitsRepository,
            userRepository,
            kinesisConfiguration.kinesisARN,
            kinesisConfiguration.kinesisRegion,
            snsConfiguration.lapSnsTopicARN,
            snsConfiguration.snsRegion,
            kinesisConfiguration.kinesisEndpoint,
            snsConfiguration.snsEndpoint
        )

        /* set it into converters if successfully created, otherwise clear them */
        recordProducer = producer?.run { F122DataConverter(this, f1TrackNameProvider, TeamColorTable(), ghostVersionRetriever, gameSessionStatistics, appInfo) }
        // Both converters share one producer and are always set or cleared together; when creation
        // returns null, incoming packets are silently dropped.
        sampleProducer = producer?.run { F123DataConverter(this, f1TrackNameProvider, TeamColorTableCopy(), ghostVersionRetriever, gameSessionStatistics, appInfo) }
    }

    /* stop uploading or trying to upload telemetry data to kinesis */
    suspend fun shutdownProducer() {
        /* if we have an active producer, shut it down */
        recordProducer?.flush()
        // The converters are cleared too, so packets arriving after shutdown are dropped until
        // restart sets new ones.
        recordProducer = null
        sampleProducer?.flush()
        sampleProducer = null
    }
}
