package net.quavotia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as KotlinJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Execute a suspending block and wrap any exception into a [KtorResult].
 *
 * Failures, including cancellation, are converted into a `KtorResult` so that
 * callers do not need their own try/catch boilerplate.
 *
 * @param block The suspending call that may throw.
 * @return A [KtorResult] whose [KtorResult.status] reflects success or failure.
 */
suspend fun <T> executeAndHandleExceptions(block: suspend () -> T): KtorResult<T> =
    try {
        // Only a successful call fills the value, and its error is null.
        KtorResult(ResultStatus.Success, block(), null)
    } catch (t: Throwable) {
        // Catching Throwable also turns coroutine cancellation into a Canceled result instead of
        // passing it on.
        KtorResult(ResultStatus.Fail, null, KtorErrorMapper.map(t))
    }

/** A handle that cancels the task it was returned for. */
interface Job {
    fun cancel()
}

/**
 * Run a suspending [task] in a new coroutine scope and return an object that can
 * cancel it later.
 *
 * The returned [Job] does nothing more than forward the cancellation into the
 * underlying [kotlinx.coroutines.CompletableJob].
 *
 * @param task The suspending work to execute with cooperative cancellation.
 * @return A [Job] you can cancel to stop the in-flight `task`.
 */
fun runInsideOfCancelableCoroutine(task: suspend () -> Unit): Job {
    // The coroutine runs under its own job on the default dispatcher, not under the caller's
    // scope.
    val parentJob = KotlinJob()

    val scope = CoroutineScope((Dispatchers.Default) + parentJob)
    scope.launch {
        // A task whose job is cancelled before it is dispatched stops before running.
        ensureActive()
        task()
    }

    return object : Job {
        override fun cancel() {
            // Cancellation is cooperative; the task stops only at its next suspension or check.
            parentJob.cancel()
        }
    }
}
