/*
 * Keeps Cognito session tokens and temporary AWS credentials fetched through Amplify Auth, plus a
 * local refresh deadline. signIn sets a pending flag and fetches at once; refreshIfNeeded fetches
 * only while that flag is set and the provider is unauthenticated or past its deadline; signOut
 * clears the flag and all session state. Each fetch forces a refresh and stores credentials and
 * session info only if both can be built, otherwise it clears everything.
 */
package auth.amplify

import android.util.Log
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.time.toJvmInstant
import com.amplifyframework.auth.AWSTemporaryCredentials
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.kotlin.core.Amplify
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException

/**
 * Amplify user session provider which provides session info based on Cognito authentication
 */
class AmplifyUserSessionProviderImpl(
    private val appClientId: String
) : AmplifyUserSessionProvider {

    private var authenticated: Boolean = false
    /**
     * Set by signIn and cleared by signOut; while false, refreshIfNeeded never fetches.
     */
    private var refreshPending = false
    /**
     * Refresh deadline, five minutes before the credentials expire; needsRefresh checks it only
     * while authenticated.
     */
    private var expiration = Instant.now()

    // User's session info
    override var sessionInfo: AuthSession? = null
        private set

    // Temporary AWS credentials
    override var credentials: Credentials? = null
        private set

    /**
     * After this, isAuthenticated is false, so while a refresh is pending the next refreshIfNeeded
     * fetches again.
     */
    private fun clearSession() {
        authenticated = false
        expiration = Instant.now().plusSeconds(59)
        credentials = null
        sessionInfo = null
    }

    /**
     * Returns a session only when the user id and all three pool tokens are present; a failed
     * result, a missing value or an AuthException while reading them yields null.
     */
    private fun buildSessionInfo(session: AWSCognitoAuthSession): AuthSession? {
        try {
            var userId: String? = null
            val userSubResult = session.userSubResult
            when (userSubResult.type) {
                AuthSessionResult.Type.SUCCESS -> {
                    userId = userSubResult.value
                }

                AuthSessionResult.Type.FAILURE -> {
                    Log.d("Auth", "Failed to get user sr", userSubResult.error)
                }

                else -> {
                }
            }

            var idToken: String? = null
            var refreshToken: String? = null
            var accessToken: String? = null
            val userPoolTokensResult = session.userPoolTokensResult
            when (userPoolTokensResult.type) {
                AuthSessionResult.Type.SUCCESS -> {
                    val ptr = userPoolTokensResult.value
                    idToken = ptr?.idToken
                    refreshToken = ptr?.refreshToken
                    accessToken = ptr?.accessToken
                }

                AuthSessionResult.Type.FAILURE -> {
                    Log.d("Auth", "Failed to get user ptr", userPoolTokensResult.error)
                }

                else -> {
                }
            }

            if (idToken != null && accessToken != null && refreshToken != null && userId != null) {
                return AuthSession(
                    appClientId,
                    accessToken,
                    idToken,
                    refreshToken,
                    userId
                )
            }
        } catch (ae: AuthException) {
            Log.d("Auth", "Failed to fetch user session", ae)
        }
        return null
    }

    /**
     * Session token and expiration are set only for AWSTemporaryCredentials; a failed result or
     * null value yields null.
     */
    private fun buildCredentials(session: AWSCognitoAuthSession): Credentials? {
        val awsCredentialsResult = session.awsCredentialsResult
        when (awsCredentialsResult.type) {
            AuthSessionResult.Type.SUCCESS -> {
                val value = awsCredentialsResult.value
                if (value != null) {
                    val accessKeyId = value.accessKeyId
                    val sharedSecret = value.secretAccessKey
                    val sessionToken =
                        if (value is AWSTemporaryCredentials) value.sessionToken else null
                    val expiration =
                        if (value is AWSTemporaryCredentials) value.expiration else null
                    return Credentials(
                        accessKeyId,
                        sharedSecret,
                        sessionToken,
                        expiration
                    )
                } else {
                    Log.d("Auth", "awsCredentials empty")
                }
            }

            AuthSessionResult.Type.FAILURE -> {
                Log.d(
                    "Auth", "Failed to get awsCredentials", session.awsCredentialsResult.error
                )
            }

            else -> {
            }
        }

        return null
    }

    private suspend fun refreshSessionAndGetData() {
        try {
            val options =
                AuthFetchSessionOptions.builder().forceRefresh(true).build()
            val session = Amplify.Auth.fetchAuthSession(options)

            if (session is AWSCognitoAuthSession) {
                val ac = buildCredentials(session)
                val si = buildSessionInfo(session)
                // Credentials and sessionInfo are set or cleared together, never one without the
                // other.
                if (ac != null && si != null) {
                    credentials = ac
                    // Example: credentials expiring in 3600 s, or none given (one hour fallback),
                    // give a deadline 3300 s from now after the 300 s margin.
                    expiration = ac.expiration?.toJvmInstant()
                        ?: Instant.now().plusSeconds(3600)
                    expiration = expiration.minusSeconds(300)
                    sessionInfo = si
                    authenticated = true
                } else {
                    clearSession()
                }
            } else {
                clearSession()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is logged and clears the session rather than reaching the
            // caller.
            Log.d("Auth", "Failed to fetch user session", e)
            clearSession()
        }
    }

    /**
     * Fetches straight away, without checking needsRefresh.
     */
    override suspend fun signIn() {
        refreshPending = true

        refreshSession()
    }

    private fun needsRefresh(): Boolean {
        // When unauthenticated the deadline is not consulted, so after a failed fetch each
        // refreshIfNeeded call retries while refreshPending is true.
        val authChanged = !isAuthenticated() || Instant.now().isAfter(expiration)
        return refreshPending && authChanged
    }

    private suspend fun refreshSession() {
        refreshSessionAndGetData()
    }

    override fun signOut() {
        refreshPending = false

        clearSession()
    }

    override fun isAuthenticated(): Boolean {
        return authenticated
    }

    override suspend fun refreshIfNeeded() {
        if (needsRefresh()) {
            refreshSessionAndGetData()
        }
    }

    /**
     * Compares with != against the held credentials; null against null counts as unchanged.
     */
    override fun credentialsChanged(
        newCredentials: Credentials?
    ): Boolean {
        return credentials != newCredentials
    }
}
