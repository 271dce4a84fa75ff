package kinesis2

import android.util.Log
import kotlinx.coroutines.runBlocking
import p5.p_2

class SnsRunnable(
    private val snsClient: m5.b_2,
    private val publishRequest: p_2
) : Runnable {
    override fun run() {
        // Failures are only logged; the response is unused and nothing is retried.
        runBlocking {
            try {
                val publishResponse = snsClient.A(publishRequest)
            } catch (e: Exception) {
                Log.d("AuthSession", "sns failed", e)
            }
        }
    }
}
