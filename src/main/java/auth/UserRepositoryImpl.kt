/*
 * Turns Amplify auth state into session events for an AuthSessionSink, keeping the session
 * provider and the freemium limits user id in step. listenForAuthChanges first checks for an
 * already signed-in user, then collects the Hub auth channel and dispatches each event by name.
 * The sessionActive flag, shared by these paths, lets sign-in and sign-out run once per
 * transition, while expiry and deletion reset it unconditionally. shutdown signs the provider out
 * and clears the flag.
 */
package auth

import app.freemium.FreemiumLimitsRepository
import app.model.AuthSessionSink
import app.model.User
import app.model.UserRepository
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.core.InitializationStatus
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.kotlin.core.Amplify
import auth.amplify.AmplifyUserSessionProvider

class UserRepositoryImpl(
    private val amplifyUserSessionProvider: AmplifyUserSessionProvider,
    private val freemiumLimitsRepository: FreemiumLimitsRepository
) : UserRepository {
    /**
     * Blocks repeated sign-in work when one transition is reported twice, for example by both the
     * startup check and a SIGNED_IN event.
     */
    private var sessionActive = false

    /**
     * Acts only when a current user exists and no session is active, and passes that user's id to
     * the limits repository.
     */
    private suspend fun checkLoggedInUserForAuthEvent(sink: AuthSessionSink) {
        getLoggedInUser()?.let { loggedInUser ->
            if (!sessionActive) {
                sessionActive = true
                amplifyUserSessionProvider.signIn()
                sink.signedIn()
                freemiumLimitsRepository.setUserId(loggedInUser.userId, null)
            }
        }
    }

    /**
     * Any exception from getCurrentUser yields null instead of propagating.
     */
    override suspend fun getLoggedInUser(): User? = try {
        val currentUser = Amplify.Auth.getCurrentUser()
        User(currentUser.userId, currentUser.username)
    } catch (e: Exception) {
        null
    }

    override suspend fun listenForAuthChanges(sink: AuthSessionSink) {
        checkLoggedInUserForAuthEvent(sink)

        Amplify.Hub.subscribe(HubChannel.AUTH).collect {
            when (it.name) {
                // Auth finishing initialization re-runs the startup check, because a user may
                // already be signed in by then.
                InitializationStatus.SUCCEEDED.toString() -> checkLoggedInUserForAuthEvent(sink)
                InitializationStatus.FAILED.toString() -> {}
                else -> when (AuthChannelEventName.valueOf(it.name)) {
                    AuthChannelEventName.SIGNED_IN -> {
                        if (!sessionActive) {
                            sessionActive = true
                            // This user may be null, and the limits repository then receives a
                            // null id.
                            val loggedInUser = getLoggedInUser()
                            amplifyUserSessionProvider.signIn()
                            sink.signedIn()
                            freemiumLimitsRepository.setUserId(loggedInUser?.userId, null)
                        }
                    }

                    AuthChannelEventName.SIGNED_OUT -> {
                        if (sessionActive) {
                            sessionActive = false
                            amplifyUserSessionProvider.signOut()
                            sink.signedOut()
                            freemiumLimitsRepository.setUserId(null, null)
                        }
                    }

                    // Unlike SIGNED_OUT, expiry and deletion sign out even when no session is
                    // marked active.
                    AuthChannelEventName.SESSION_EXPIRED -> {
                        sessionActive = false
                        amplifyUserSessionProvider.signOut()
                        sink.sessionExpired()
                        freemiumLimitsRepository.setUserId(null, null)
                    }

                    AuthChannelEventName.USER_DELETED -> {
                        sessionActive = false
                        amplifyUserSessionProvider.signOut()
                        sink.userDeleted()
                        freemiumLimitsRepository.setUserId(null, null)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun shutdown() {
        amplifyUserSessionProvider.signOut()
        sessionActive = false
    }
}
