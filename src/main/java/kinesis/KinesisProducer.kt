package kinesis

import app.telemetry.motion.SessionInfo

/** Uploads a game session's records: samples to Kinesis, finished laps to SNS. */
interface KinesisProducer {
    suspend fun startNewSession()
    suspend fun addDataPacket(jsonRecord: String)
    suspend fun sendSNSPacket(message: String)
    suspend fun shutdown()
    /**
     * Not suspending, unlike the upload calls.
     */
    fun getSessionRecord(): SessionInfo
}
