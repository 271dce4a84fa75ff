package net.quavotia

import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

/**
 * Maps a failure raised during a request into a [KtorError]:
 *
 * 1) A [ResponseException] with status code 401 becomes [ErrorType.Unauthorized].
 *
 * 2) A [CancellationException] becomes [ErrorType.Canceled].
 *
 * 3) Everything else becomes [ErrorType.Other] with the throwable's stack trace as message.
 */
object KtorErrorMapper {

    fun map(t: Throwable): KtorError {
        return when {
            t is ResponseException -> runCatching {
                val responseRequestCode = t.response.status.value
                val isUnauthorized = responseRequestCode == HttpStatusCode.Unauthorized.value
                if (isUnauthorized) KtorError(ErrorType.Unauthorized)
                else KtorError(ErrorType.Other, t.stackTraceToString())
            }.getOrElse {
                KtorError(ErrorType.Other, t.stackTraceToString())
            }

            // Only java.util.concurrent.CancellationException is caught here; the coroutine
            // cancellation type extends it.
            t is CancellationException ->
                KtorError(ErrorType.Canceled)

            else -> KtorError(ErrorType.Other, t.stackTraceToString())
        }
    }
}
