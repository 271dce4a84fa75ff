/*
 * Bridges OkHttp to Ktor client types: awaitResponse suspends on an enqueued OkHttp call,
 * toHeaders and toProtocol adapt response metadata, and mapException turns OkHttp I/O failures
 * into the exceptions Ktor callers expect.
 */
package http.bridge

import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import okhttp3.Request
import okhttp3.Response
import okhttp3.Headers as OkHttpHeaders
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData

suspend fun OkHttpClient.awaitResponse(
    request: Request,
    requestData: HttpRequestData
): Response = suspendCancellableCoroutine { continuation ->
    val call = newCall(request)
    // ResponseCallback gets the continuation and requestData; OkHttp runs the call on its own
    // threads.
    call.enqueue(ResponseCallback(requestData, continuation))
    // Cancelling the coroutine cancels the OkHttp call too.
    continuation.invokeOnCancellation { call.cancel() }
}

fun OkHttpHeaders.toHeaders(): Headers = object : Headers {
    override fun entries(): Set<Map.Entry<String, List<String>>> = toMultimap().entries

    override val caseInsensitiveName: Boolean = true

    // Absent names give null rather than an empty list.
    override fun getAll(name: String): List<String>? =
        values(name).takeIf { it.isNotEmpty() }

    override fun names(): Set<String> = this@toHeaders.names()

    override fun isEmpty(): Boolean = this@toHeaders.size == 0
}

fun Protocol.toProtocol(): HttpProtocolVersion = when (this) {
    Protocol.HTTP_1_0 -> HttpProtocolVersion.HTTP_1_0
    Protocol.HTTP_1_1 -> HttpProtocolVersion.HTTP_1_1
    Protocol.SPDY_3 -> HttpProtocolVersion.SPDY_3
    Protocol.HTTP_2 -> HttpProtocolVersion.HTTP_2_0
    // Both HTTP/2 variants map to the same Ktor version.
    Protocol.H2_PRIOR_KNOWLEDGE -> HttpProtocolVersion.HTTP_2_0
    Protocol.QUIC -> HttpProtocolVersion.QUIC
    // HTTP/3 runs over QUIC.
    Protocol.HTTP_3 -> HttpProtocolVersion.QUIC
}


/**
 * Example: a timeout with message "connect timed out" becomes ConnectTimeoutException, "Read timed
 * out" becomes SocketTimeoutException; a WrappedIOException yields its cause, or itself if it has
 * none.
 */
private fun IOException.unwrapException(requestData: HttpRequestData): Throwable {
    return when (this) {
        is WrappedIOException ->
            this.cause ?: this

        is SocketTimeoutException -> {
            if (this.isConnectFailure()) {
                ConnectTimeoutException(requestData, this)
            } else {
                SocketTimeoutException(requestData, this)
            }
        }

        else -> this
    }
}

fun IOException.mapException(requestData: HttpRequestData): Throwable {
    return this.unwrapException(requestData)
}

private fun IOException.isConnectFailure(): Boolean {
    // A null message counts as not a connect failure.
    return message?.contains("connect", ignoreCase = true) == true
}
