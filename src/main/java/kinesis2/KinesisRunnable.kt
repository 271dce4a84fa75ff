/*
 * Sends one PutRecords batch to Kinesis, blocking the running thread until every attempt ends.
 */
package kinesis2

import android.util.Log
import aws.sdk.kotlin.services.kinesis.KinesisClient
import aws.sdk.kotlin.services.kinesis.model.PutRecordsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class KinesisRunnable(
    private val kinesisClient: KinesisClient,
    private val putRecordsRequest: PutRecordsRequest
) : Runnable {

    override fun run() {
        runBlocking {

            // We should make one retry attempt if this is the first failure.
            suspend fun doPutRecords() {
                val putRecordsResponse = kinesisClient.putRecords(putRecordsRequest)
                val failedRecordCount = putRecordsResponse.failedRecordCount
                // A null failure count counts as success; any partial failure resends the whole
                // request after 500 ms, including records that already went through.
                if (failedRecordCount != null && failedRecordCount > 0) {
                    Log.d("Kinesis", "Failed to send $failedRecordCount packets to kinesis")
                    delay(500)
                    val retryResponse = kinesisClient.putRecords(putRecordsRequest)
                    val failedRetryRecordCount = retryResponse.failedRecordCount
                    if (failedRetryRecordCount != null && failedRetryRecordCount > 0) {
                        Log.d("Kinesis", "Still failed to send $failedRetryRecordCount packets to kinesis")
                    }
                }
            }

            // We should make one retry attempt if this is the first failure.
            try {
                // A thrown exception reruns doPutRecords, so one run makes at most four putRecords
                // calls: two per attempt, each attempt with its own partial-failure retry.
                doPutRecords()
            } catch (e: Exception) {
                // Errors are only logged, never rethrown, so the looper thread survives a failed
                // send.
                Log.d("Kinesis", "Failed to put records", e)
                try {
                    doPutRecords()
                } catch (e: Exception) {
                    Log.d("Kinesis", "Failed to put records a 2nd time", e)
                }
            }
        }
    }
}
