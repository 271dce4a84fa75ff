// Stand-in for Amplify Android's Auth category with its Cognito plugin (com.amplifyframework:core and
// aws-auth-cognito): an in-memory user pool and identity pool. It starts with no accounts. Sign-up stores an
// account with its attributes; sign-in opens a session with fresh pool tokens and temporary AWS credentials
// valid for one hour; sign-in and sign-out are announced on the Hub's AUTH channel.
package com.amplifyframework.auth

import aws.smithy.kotlin.runtime.time.Instant
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.core.Amplify
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import java.util.UUID

open class AWSCredentials(val accessKeyId: String, val secretAccessKey: String)

class AWSTemporaryCredentials(
    accessKeyId: String,
    secretAccessKey: String,
    val sessionToken: String,
    val expiration: Instant,
) : AWSCredentials(accessKeyId, secretAccessKey)

open class AuthSession

class AuthUser(val userId: String, val username: String)

open class AuthException(message: String, val recoverySuggestion: String, cause: Throwable? = null) :
    Exception(message, cause)

enum class AuthChannelEventName { SIGNED_IN, SIGNED_OUT, SESSION_EXPIRED, USER_DELETED }

class AuthCategory {
    private class Account(val user: AuthUser, var password: String, val attributes: Map<String, String>)

    private class Session(val user: AuthUser, val tokens: AWSCognitoUserPoolTokens, val credentials: AWSTemporaryCredentials)

    private val accounts = mutableMapOf<String, Account>()
    private var session: Session? = null

    /** The attributes stored at sign-up, or null when no such account exists. */
    @Synchronized
    fun attributesOf(username: String): Map<String, String>? = accounts[username]?.attributes

    @Synchronized
    fun signUp(username: String, password: String, attributes: Map<String, String>) {
        requireConfigured()
        if (username in accounts) throw AuthException("User already exists", "Sign in, or sign up with another email.")
        // The account can sign in at once and no password policy is checked, whereas Cognito
        // usually leaves a new user unconfirmed until a code is confirmed.
        accounts[username] = Account(AuthUser(UUID.randomUUID().toString(), username), password, attributes)
    }

    fun signIn(username: String, password: String): AuthUser {
        val user = synchronized(this) {
            requireConfigured()
            val account = accounts[username]?.takeIf { it.password == password }
                ?: throw AuthException("Incorrect username or password.", "Check your username and password.")
            // A second sign-in silently replaces the open session, where Amplify refuses with a
            // SignedInException.
            session = newSession(account.user)
            account.user
        }
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent(AuthChannelEventName.SIGNED_IN.name))
        return user
    }

    fun signOut(onComplete: (AuthSignOutResult) -> Unit) {
        val wasSignedIn = synchronized(this) { (session != null).also { session = null } }
        if (wasSignedIn) Amplify.Hub.publish(HubChannel.AUTH, HubEvent(AuthChannelEventName.SIGNED_OUT.name))
        onComplete(AuthSignOutResult())
    }

    @Synchronized
    fun resetPassword(username: String, newPassword: String) {
        requireConfigured()
        val account = accounts[username] ?: throw AuthException("User not found", "Check the email address.")
        // The password changes at once, with none of the confirmation code that Amplify's
        // resetPassword and confirmResetPassword flow requires.
        account.password = newPassword
    }

    @Synchronized
    fun getCurrentUser(): AuthUser {
        requireConfigured()
        return session?.user ?: throw AuthException("No user is signed in", "Sign in first.")
    }

    /** A signed-in session is renewed when [forceRefresh] is set or its credentials have expired. */
    @Synchronized
    fun fetchAuthSession(forceRefresh: Boolean): AuthSession {
        requireConfigured()
        val current = session ?: AuthException("No user is signed in", "Sign in first.").let {
            return AWSCognitoAuthSession(AuthSessionResult.failure(it), AuthSessionResult.failure(it), AuthSessionResult.failure(it))
        }
        val fresh = if (forceRefresh || current.credentials.expiration <= Instant.now()) newSession(current.user) else current
        session = fresh
        return AWSCognitoAuthSession(
            AuthSessionResult.success(fresh.user.userId),
            AuthSessionResult.success(fresh.tokens),
            AuthSessionResult.success(fresh.credentials),
        )
    }

    private fun requireConfigured() {
        if (!Amplify.isConfigured) throw AuthException("Amplify is not configured", "Call Amplify.configure(context) at start-up.")
    }

    private fun newSession(user: AuthUser): Session {
        fun token() = UUID.randomUUID().toString().replace("-", "")
        val expiration = Instant.fromEpochSeconds(Instant.now().epochSeconds + 3600)
        return Session(
            user,
            AWSCognitoUserPoolTokens(token(), token(), token()),
            AWSTemporaryCredentials("ASIA" + token().take(16).uppercase(), token(), token(), expiration),
        )
    }
}
