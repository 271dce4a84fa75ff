package net.quavotia

/**
 * Minimal result container that holds either a success [value] or a mapped [KtorError].
 *
 * @property status Overall status of the call (success vs failure).
 * @property value The decoded payload *only* when [status] is [ResultStatus.Success].
 * @property error A mapped [KtorError] that explains why the call failed.
 */
class KtorResult<T>(
    val status: ResultStatus,
    val value: T?,
    val error: KtorError?,
)

enum class ResultStatus { Success, Fail }
