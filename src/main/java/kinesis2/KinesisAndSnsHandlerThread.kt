/*
 * Funnels Kinesis record batches and SNS publish requests onto one background looper thread, where
 * they run in order. Each send reads the current client under the mutex and posts a runnable
 * carrying that client, so callers never wait on the network. Clients are closed at shutdown by
 * the idle handler, quitSafely or the end of run; closeClients nulls each field it closes, so
 * later calls skip it.
 */
package kinesis2

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import aws.sdk.kotlin.services.kinesis.KinesisClient
import aws.sdk.kotlin.services.kinesis.model.PutRecordsRequest
import aws.sdk.kotlin.services.sns.SnsClient
import aws.sdk.kotlin.services.sns.model.PublishRequest
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KinesisAndSnsHandlerThread(
    kinesisClient: KinesisClient?,
    snsClient: SnsClient?
) : HandlerThread("KinesisAndSNSHandlerThread"), MessageQueue.IdleHandler {
    // Made on first use: looper waits until the thread has prepared it, so nothing posted early is lost.
    private val handler: Handler by lazy { createHandler(looper) }
    /**
     * Written by the thread calling quitSafely and read on the looper thread in queueIdle, so it
     * is volatile.
     */
    @Volatile
    private var quitting = false
    private var kinesisClient: KinesisClient? = kinesisClient
    private var snsClient: SnsClient? = snsClient
    /**
     * Guards both client fields; this Mutex is not reentrant, so each method takes it in separate,
     * unnested sections.
     */
    private val mutex = Mutex()

    private suspend fun closeClients() {
        // Each client closes in its own try, so an IOException from Kinesis does not stop SNS from
        // closing; a field is nulled only after its close succeeds.
        mutex.withLock {
            try {
                kinesisClient?.close()
                kinesisClient = null
            } catch (ignore: IOException) {
            }
            try {
                snsClient?.close()
                snsClient = null
            } catch (ignore: IOException) {
            }
        }
    }

    suspend fun sendDataPackets(putRecordsRequest: PutRecordsRequest) {
        val curClient = mutex.withLock {
            kinesisClient
        }
        // A null client means closed or not yet set, and the request is dropped.
        if (curClient == null) {
            return
        } else {
            handler?.post(KinesisRunnable(curClient, putRecordsRequest))
        }
    }

    suspend fun sendPublishRequest(publishRequest: PublishRequest) {
        val curClient = mutex.withLock {
            snsClient
        }
        if (curClient == null) {
            return
        }
        handler?.post(SnsRunnable(curClient, publishRequest))
    }

    suspend fun updateClients(kinesisClient: KinesisClient?, snsClient: SnsClient?) {
        // Old clients close before new ones are stored; between the two locked sections both
        // fields are null, so sends in that gap are dropped.
        closeClients()
        mutex.withLock {
            this.kinesisClient = kinesisClient
            this.snsClient = snsClient
        }
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        looper?.queue?.addIdleHandler(this)
    }

    /**
     * Returning true keeps this idle handler registered for later idle passes, while returning
     * false removes it from the queue.
     */
    override fun queueIdle(): Boolean {
        if (quitting) {
            runBlocking {
                closeClients()
            }
            return true
        }
        return false
    }

    override fun quitSafely(): Boolean {
        quitting = true
        val result = super.quitSafely()
        // If the queue is already idle, queueIdle may not run again, so clients are closed here
        // directly; otherwise run closes them once pending work drains.
        val idle = looper?.queue?.isIdle ?: true

        if (idle) {
            runBlocking {
                closeClients()
            }
        }

        return result
    }

    override fun run() {
        super.run()
        // No idle pass comes once the looper quits, so the clients are closed here after the
        // work queued before quitSafely has run.
        runBlocking {
            closeClients()
        }
    }


    private fun createHandler(looper: Looper): Handler {
        return MessageHandler(looper)
    }

    /**
     * Handler runs posted runnables itself rather than through handleMessage, which here only
     * calls the base.
     */
    @SuppressLint("HandlerLeak")
    private class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
