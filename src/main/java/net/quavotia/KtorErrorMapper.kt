package net.quavotia

import java.util.concurrent.CancellationException
import v9.HttpResponseException

/**
 * Maps a failure raised during a request into a [KtorError]:
 *
 * 1) An [HttpResponseException] with status code 401 becomes [ErrorType.Unauthorized].
 *
 * 2) A [CancellationException] becomes [ErrorType.Canceled].
 *
 * 3) Everything else becomes [ErrorType.Other] with the throwable's stack trace as message.
 */
object KtorErrorMapper {

    fun map(t: Throwable): KtorError {
        return when {
            t is HttpResponseException -> runCatching {
                // The status comes from the request stored on the response.
                val responseRequestCode = t.response().request().statusCode()
                val isUnauthorized = responseRequestCode == 401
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
