/*
 * Buffers JSON records as bytes in a bounded queue and sends them in batches to a Kinesis stream
 * with PutRecords, and publishes SNS messages, handing both to a KinesisAndSnsHandlerThread worker
 * that holds the AWS clients. Each add or publish first calls refreshClients, which rebuilds the
 * clients when the session's credentials change, or starts the worker if none exists yet. A batch
 * goes out once the pending count reaches batchSize or the clock passes sessionExpiryTime, and
 * every send attempt moves that deadline retryDelayMillis ahead. startNewSession rotates the
 * session id, flushes the queue and refreshes the freemium flag, which can turn sending off and
 * empty the queue.
 */
package kinesis2

import app.freemium.Clock
import app.freemium.FreemiumLimitsRepository
import app.model.UserRepository
import app.telemetry.motion.SessionInfo
import auth.amplify.AmplifyUserSessionProvider
import auth.amplify.StaticCredentialsProvider
import aws.sdk.kotlin.services.kinesis.KinesisClient
import aws.sdk.kotlin.services.kinesis.model.PutRecordsRequest
import aws.sdk.kotlin.services.kinesis.model.PutRecordsRequestEntry
import aws.sdk.kotlin.services.sns.SnsClient
import aws.sdk.kotlin.services.sns.model.PublishRequest
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.net.url.Url
import kinesis.KinesisProducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.UtcIso8601TimeStampProvider
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/**
 * By default a batch is at most 300 records, the queue holds at most 700 records, and a time-based
 * send waits 10,000 ms after the previous attempt.
 */
class KinesisAndSNSProducer(
    private val unixTime: Clock,
    private val utcIso8601TimeStampProvider: UtcIso8601TimeStampProvider,
    private val uuid: String,
    private val amplifyUserSessionProvider: AmplifyUserSessionProvider,
    private val freemiumLimitsRepository: FreemiumLimitsRepository,
    private val kinesisARN: String,
    private val kinesisRegion: String,
    private val lapSnsTopicARN: String,
    private val snsRegion: String,
    private val kinesisEndpoint: String?,
    private val snsEndpoint: String?,
    private val batchSize: Int = 300,
    private val retryDelayMillis: Int = 10_000,
    private val bufferQueue: Queue<ByteArray> = LinkedBlockingQueue(700),
) : KinesisProducer {

    companion object {
        suspend fun createKinesisProducer(
            unixTime: Clock,
            utcIso8601TimeStampProvider: UtcIso8601TimeStampProvider,
            amplifyUserSessionProvider: AmplifyUserSessionProvider,
            freemiumLimitsRepository: FreemiumLimitsRepository,
            userRepository: UserRepository,
            kinesisArn: String,
            kinesisRegion: String,
            snsArn: String,
            snsRegion: String,
            kinesisEndpoint: String?,
            snsEndpoint: String?
        ): KinesisProducer? {
            // The logged-in user's userId becomes uuid, which feeds both the session record and
            // every partition key.
            if (!amplifyUserSessionProvider.isAuthenticated()) return null
            val user = userRepository.getLoggedInUser() ?: return null
            return KinesisAndSNSProducer(
                unixTime,
                utcIso8601TimeStampProvider,
                user.userId,
                amplifyUserSessionProvider,
                freemiumLimitsRepository,
                kinesisArn,
                kinesisRegion,
                snsArn,
                snsRegion,
                kinesisEndpoint,
                snsEndpoint
            )
        }
    }

    /**
     * Starting at 0 means the first shouldSend call sends at once, for any non-negative clock
     * reading.
     */
    private var sessionExpiryTime = 0L
    private var credentials: Credentials? = null
    /**
     * Counts records accepted since the last drain, so it can differ from the queue's size.
     */
    private val pendingCount = AtomicInteger(0)
    private val packetStats = Random.Default
    private var enabled = true
    private var sessionId = generateSessionId()
    private var sessionRecord = SessionInfo(uuid, uuid, sessionId, sessionId)
    private var worker: KinesisAndSnsHandlerThread? = null

    init {
        worker = createClients()?.let {
            KinesisAndSnsHandlerThread(it.first, it.second).apply { start() }
        }
    }

    /**
     * Removes '-', ':' and 'T' and then drops everything from the first '.', so a timestamp shaped
     * YYYY-MM-DDThh:mm:ss.sss becomes YYYYMMDDhhmmss.
     */
    private fun generateSessionId()
            = utcIso8601TimeStampProvider.getTimestamp().replace("-", "")
        .replace(":", "").replace("T", "")
        .split(".")[0]

    /**
     * Returns null when no AWS credentials are available.
     */
    private fun createClients(): Pair<KinesisClient, SnsClient>? {
        // With no credentials there are no clients and no worker, so records wait in the queue
        // until a later refreshClients finds credentials.
        val credentials = amplifyUserSessionProvider.credentials ?: return null
        val provider = StaticCredentialsProvider(credentials)
        val kinesisConfig = KinesisClient.builder()
        kinesisConfig.config.region = kinesisRegion
        kinesisConfig.config.credentialsProvider = provider
        kinesisEndpoint?.let { kinesisConfig.config.endpointUrl = Url.parse(it) }
        val kinesisClient = kinesisConfig.build()

        val snsConfig = SnsClient.builder()
        snsConfig.config.region = snsRegion
        snsConfig.config.credentialsProvider = provider
        snsEndpoint?.let { snsConfig.config.endpointUrl = Url.parse(it) }
        val snsClient = snsConfig.build()

        // Kept so that refreshClients can pass it to credentialsChanged on later calls.
        this.credentials = credentials
        return Pair(kinesisClient, snsClient)
    }

    /**
     * Rebuilds the AWS clients of the worker when the session asks for fresh credentials, and
     * starts the worker when there was none.
     */
    private suspend fun refreshClients() {
        amplifyUserSessionProvider.refreshIfNeeded()
        // Clients are rebuilt only while signed in and while credentialsChanged reports true for
        // the credentials held now.
        if (!(amplifyUserSessionProvider.isAuthenticated() && amplifyUserSessionProvider.credentialsChanged(credentials))) return
        val clients = createClients() ?: return
        // An existing worker gets the new clients in place, so a thread is only started when there
        // is none.
        worker?.updateClients(clients.first, clients.second)
            ?: run { worker = KinesisAndSnsHandlerThread(clients.first, clients.second).apply { start() } }
    }

    private suspend fun sendDataPackets(): Boolean {
        // Without a worker the records stay queued until refreshClients starts one.
        if (worker == null) return true
        var hasMoreItems = true
        val list = ArrayList<ByteArray>()
        // The snapshot is read before polling, so records added during the send are not part of
        // this decision.
        val pendingCount = pendingCount.get()
        for (i in 0 until batchSize) {
            val packet = bufferQueue.poll()
            if (packet == null) {
                hasMoreItems = false
                break
            }
            list += packet
        }
        // Reports more work only when a full batch was polled and the snapshot exceeded batchSize.
        // With a snapshot of 650 and a batch of 300, this returns false and sendQueuedPackets
        // loops again. With a snapshot of exactly 300, it stops after one batch.
        hasMoreItems = pendingCount > batchSize && hasMoreItems
        // The deadline moves even when nothing is sent, so the next time-based send waits the full
        // delay.
        sessionExpiryTime = unixTime.now() + retryDelayMillis
        // An empty queue means every counted record has gone, so the counter is reset to match.
        if (list.isEmpty()) {
            this.pendingCount.set(0)
            return true // no more to be sent
        }

        val size = list.size
        val putRequest = PutRecordsRequest {
            streamArn = kinesisARN
            records = list.map {
                PutRecordsRequestEntry {
                    data = it
                    // A random integer in 0..99999 after the user id spreads one user's records
                    // across partition keys.
                    partitionKey = uuid + "-" + Math.floor(packetStats.nextDouble() * 100000).toInt()
                }
            }
        }
        worker?.sendDataPackets(putRequest)

        // Subtract from the live count rather than the `pendingCount` snapshot, so packets
        // recorded while this is being sent are still counted
        if (this.pendingCount.addAndGet(-size) < 0) this.pendingCount.set(0)
        return !hasMoreItems
    }

    /**
     * Will remove all items from the queue
     */
    private suspend fun sendQueuedPackets() {
        // Each pass removes up to batchSize records, and the loop ends once sendDataPackets
        // reports nothing more.
        while (!sendDataPackets()) {
            // Keep looping.
        }
    }

    private fun shouldSend(pendingCount: Int): Boolean {
        // With batchSize 300, a count of 300 sends at once, while a count of 5 waits until
        // sessionExpiryTime.
        return if (pendingCount >= batchSize) true
        else unixTime.now() >= sessionExpiryTime
    }

    override suspend fun startNewSession() {
        sessionId = generateSessionId()
        sessionRecord = SessionInfo(uuid, uuid, sessionId, sessionId)
        sendQueuedPackets()

        val session = amplifyUserSessionProvider.sessionInfo
        // The callback sets enabled. When it is false, the queue is cleared and both addDataPacket
        // and sendSNSPacket return early from then on.
        freemiumLimitsRepository.refresh(session?.userId) {
            val isEnabled = freemiumLimitsRepository.checkEnabled()
            freemiumLimitsRepository.saveEnabled(isEnabled)
            enabled = isEnabled
            if (!isEnabled) bufferQueue.clear()
        }
    }

    override suspend fun addDataPacket(jsonRecord: String) {
        if (!enabled) return
        refreshClients()
        val bytes = jsonRecord.toByteArray()
        // When the queue is full, it is flushed and the offer is tried once more. If that also
        // fails, the record is dropped and not counted.
        if (!bufferQueue.offer(bytes)) {
            sendQueuedPackets()
            if (!bufferQueue.offer(bytes)) {
                return
            }
        }

        val pendingCount = pendingCount.incrementAndGet()
        if (!shouldSend(pendingCount)) return
        sendDataPackets()
    }

    override suspend fun sendSNSPacket(message: String) {
        if (!enabled) return
        // Usage is recorded for each publish attempt, before the clients are refreshed.
        freemiumLimitsRepository.recordUsage()
        refreshClients()
        // Queued records are handed to the worker before the publish request is built.
        sendQueuedPackets()
        val request = PublishRequest {
            topicArn = lapSnsTopicARN
            this.message = message
        }
        worker?.sendPublishRequest(request)
    }

    override suspend fun shutdown() {
        // Runs on the IO dispatcher because join blocks the calling thread.
        return withContext(Dispatchers.IO) {
            sendQueuedPackets()
            worker?.quitSafely()
            try {
                // The worker is cleared only after join returns, so an interrupted wait leaves it
                // referenced.
                worker?.join()
                worker = null
            } catch (e: InterruptedException) {
                // Interrupted while waiting for the worker to finish; ignored.
            }
        }
    }

    /**
     * Returns the record for the current session, which startNewSession replaces.
     */
    override fun getSessionRecord() = sessionRecord
}
