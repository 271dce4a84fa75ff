package http.bridge

import ca.k_2
import ca.u_2
import ie.a0_2
import ie.c0_2
import ie.t_2
import ie.y_2
import ie.z_2
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.suspendCancellableCoroutine
import v9.v_2
import y9.d_2

suspend fun y_2.awaitResponse(
    request: a0_2,
    headers: d_2
): c0_2 = suspendCancellableCoroutine { continuation ->
    val call = A(request)
    call.p(ResponseCallback(headers, continuation))
    // Cancelling the coroutine also cancels the in-flight call, so an abandoned request does not
    // keep running.
    continuation.invokeOnCancellation { call.cancel() }
}

fun t_2.toHeaders(): k_2 = object : k_2 {
    override fun a(): Set<Map.Entry<String, List<String>>> = p().entries

    override fun b(): Boolean = true

    // An empty value list is reported as null, the same as an absent header.
    override fun c(name: String): List<String>? =
        r(name).takeIf { it.isNotEmpty() }

    override fun names(): Set<String> = g()
}

fun z_2.toProtocol(): u_2 = when (this) {
    z_2.HTTP_1_0 -> u_2.d.a()
    z_2.HTTP_1_1 -> u_2.d.b()
    z_2.SPDY_3 -> u_2.d.e()
    z_2.HTTP_2 -> u_2.d.c()
    // Prior-knowledge HTTP/2 maps to the same protocol as negotiated HTTP/2.
    z_2.H2_PRIOR_KNOWLEDGE -> u_2.d.c()
    z_2.QUIC -> u_2.d.d()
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
                v_2.a(headers, this)
            } else {
                v_2.b(headers, this)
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
