/*
 * Bridges OkHttp's asynchronous Callback to a suspended coroutine, resuming it once with either
 * the response or the mapped failure.
 */
package http.bridge

import io.ktor.client.request.HttpRequestData
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Resumes [continuation] with the call's response, or with its failure as [mapException] gives it. */
internal class ResponseCallback(
    private val requestData: HttpRequestData,
    private val continuation: CancellableContinuation<Response>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Skips resuming a continuation that is already cancelled, since nothing awaits its
        // failure.
        if (continuation.isCancelled) return
        continuation.resumeWithException(e.mapException(requestData))
    }

    override fun onResponse(call: Call, response: Response) {
        // Checks the call, not the continuation, for cancellation before resuming.
        if (!call.isCanceled()) continuation.resume(response)
    }
}
