package http.bridge

import io.ktor.http.Headers as k_2
import io.ktor.http.HttpProtocolVersion as u_2
import okhttp3.Request as a0_2
import okhttp3.Response as c0_2
import okhttp3.Headers as t_2
import okhttp3.OkHttpClient as y_2
import okhttp3.Protocol as z_2
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData as d_2

suspend fun y_2.awaitResponse(
    request: a0_2,
    headers: d_2
): c0_2 = suspendCancellableCoroutine { continuation ->
    val call = newCall(request)
    call.enqueue(ResponseCallback(headers, continuation))
    // Cancelling the coroutine also cancels the in-flight call, so an abandoned request does not
    // keep running.
    continuation.invokeOnCancellation { call.cancel() }
}

fun t_2.toHeaders(): k_2 = object : k_2 {
    override fun entries(): Set<Map.Entry<String, List<String>>> = toMultimap().entries

    override val caseInsensitiveName: Boolean = true

    // An empty value list is reported as null, the same as an absent header.
    override fun getAll(name: String): List<String>? =
        values(name).takeIf { it.isNotEmpty() }

    override fun names(): Set<String> = this@toHeaders.names()

    override fun isEmpty(): Boolean = this@toHeaders.size == 0
}

fun z_2.toProtocol(): u_2 = when (this) {
    z_2.HTTP_1_0 -> u_2.HTTP_1_0
    z_2.HTTP_1_1 -> u_2.HTTP_1_1
    z_2.SPDY_3 -> u_2.SPDY_3
    z_2.HTTP_2 -> u_2.HTTP_2_0
    // Prior-knowledge HTTP/2 maps to the same protocol as negotiated HTTP/2.
    z_2.H2_PRIOR_KNOWLEDGE -> u_2.HTTP_2_0
    z_2.QUIC -> u_2.QUIC
    // HTTP/3 runs over QUIC.
    z_2.HTTP_3 -> u_2.QUIC
}


/**
 * A WrappedIOException gives back its cause, so a body-writing failure reaches callers as itself.
 */
private fun IOException.unwrapException(headers: d_2): Throwable {
    return when (this) {
        is WrappedIOException ->
            this.cause ?: this

        is SocketTimeoutException -> {
            if (this.isConnectFailure()) {
                ConnectTimeoutException(headers, this)
            } else {
                SocketTimeoutException(headers, this)
            }
        }

        else -> this
    }
}

fun IOException.mapException(headers: d_2): Throwable {
    return this.unwrapException(headers)
}

private fun IOException.isConnectFailure(): Boolean {
    // A null message counts as not a connect failure.
    return message?.contains("connect", ignoreCase = true) == true
}
