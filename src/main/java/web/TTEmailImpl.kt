/*
 * Asks the backend to email onboarding instructions for a game on behalf of the logged-in user.
 * Each new request cancels the one still pending, whose handle sits in the job field. The launched
 * coroutine posts a JSON message, decodes the reply and hands it to a callback, which turns the
 * outcome into success or an error code. requestSetupGuide wraps that callback flow in one suspend
 * call that returns null on success.
 */
package web

import app.model.Game
import app.model.UserRepository
import app.web.model.EmailInstructionResponse
import app.web.model.EmailInstructionsMessage
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import net.quavotia.ErrorType
import net.quavotia.Job
import net.quavotia.KtorResult
import net.quavotia.ResultStatus
import net.quavotia.WeakHolder
import net.quavotia.executeAndHandleExceptions
import net.quavotia.runInsideOfCancelableCoroutine

internal class TTEmailImpl(private val userRepository: UserRepository, private val profileStore: ProfileStore) : TTEmail {
	/**
	 * Handle of the request in flight, kept in a WeakHolder; set after each launch and cleared
	 * once its result arrives or a newer request cancels it.
	 */
	private var job: WeakHolder<Job>? = null
	/**
	 * Extra fields in the reply are ignored instead of failing the decode.
	 */
	private val json = Json { ignoreUnknownKeys = true }
	private val client = HttpClient()

	private fun cancelPendingJob() {
		job?.referent?.cancel()
		releaseJob()
	}

	// A failure without an HTTP status still needs a non-null code: the caller reads null as sent.
	override suspend fun requestSetupGuide(game: Game): Int? {
		if (userRepository.getLoggedInUser() == null) return -1
		val result = CompletableDeferred<Int?>()
		// Both callbacks complete one deferred: success gives null, an error without a code gives
		// -1, and a reported 404 comes back as 404.
		requestEmailInstructions(game.backEndId, { result.complete(null) }, { result.complete(it ?: -1) })
		return result.await()
	}

	suspend fun requestEmailInstructions(gameId: String, onSuccess: (() -> Unit)?, onError: ((errorCode: Int?) -> Unit)?) {
		// Without a logged-in user id nothing is sent and neither callback runs.
		userRepository.getLoggedInUser()?.userId?.let { userId ->
			cancelPendingJob()
			launchSendRequest(
				userId = userId,
				gameId = gameId,
				onResult = { ktorResult, errorCode ->
					// A request cancelled by a newer one reports nothing and leaves the job to that one.
					if (ktorResult.error?.type == ErrorType.Canceled) return@launchSendRequest
					releaseJob()
					val response = ktorResult.value

					if (ktorResult.status == ResultStatus.Success && response != null) {
						// Once the reply decodes, only its success flag decides; false reports an
						// error with no code, even if the status was not 200.
						if (response.success) {
							onSuccess?.invoke()
						} else {
							onError?.invoke(null)
						}
					} else {
						// Reached when the request or decoding failed; errorCode holds the status
						// of a non-200 answer, otherwise null.
						onError?.invoke(errorCode)
					}
				},
			).also { job = WeakHolder(it) }
		}
	}

	private fun releaseJob() {
		job?.clearReferent()
		job = null
	}

	private fun launchSendRequest(userId: String, gameId: String, onResult: (result: KtorResult<EmailInstructionResponse>, errorCode: Int?) -> Unit): Job {
		return runInsideOfCancelableCoroutine {
			var errorResponseCode: Int? = null

			// The second argument is evaluated after the request block has run, so it sees any
			// status that block recorded.
			onResult(
				executeAndHandleExceptions {
					// The {userId} placeholder in the configured URL is filled with the user's id.
					val response = client.post(profileStore.emailEventUrl.replace("{userId}", userId)) {
						setBody(
							TextContent(
								EmailInstructionsMessage(
									eventName = "app_onboarding_instructions",
									gameId = gameId,
								).toJson(),
								ContentType.Application.Json,
							),
						)
					}
					val responseBody = response.bodyAsText()

					// A non-200 status is only recorded, and decoding still runs on that body.
					if (response.status != HttpStatusCode.OK) {
						errorResponseCode = response.status.value
					}

					json.decodeFromString(
						EmailInstructionResponse.serializer(),
						responseBody,
					)
				},
				errorResponseCode,
			)
		}
	}
}
