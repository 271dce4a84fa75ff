/*
 * Failure record: an ErrorType category plus an optional free-text message.
 */
package net.quavotia

data class KtorError(val type: ErrorType, val message: String? = null)

enum class ErrorType { Unauthorized, Canceled, Other }
