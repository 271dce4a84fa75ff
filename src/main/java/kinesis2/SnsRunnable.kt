/*
 * Publishes one SNS message, blocking the running thread until the call returns; any exception is
 * logged and swallowed so that thread keeps running.
 */
package kinesis2

import android.util.Log
import kotlinx.coroutines.runBlocking
import aws.sdk.kotlin.services.sns.SnsClient
import aws.sdk.kotlin.services.sns.model.PublishRequest

class SnsRunnable(
    private val snsClient: SnsClient,
    private val publishRequest: PublishRequest
) : Runnable {
    override fun run() {
        runBlocking {
            try {
                snsClient.publish(publishRequest)
            } catch (e: Exception) {
                Log.d("AuthSession", "sns failed", e)
            }
        }
    }
}
