package auth.amplify

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials

/**
 * The signed-in user's Cognito session: pool tokens and temporary AWS credentials.
 */
interface AmplifyUserSessionProvider {
    /**
     * Both may be null, so handle null before using them.
     */
    val sessionInfo: AuthSession?
    val credentials: Credentials?

    suspend fun signIn()

    fun signOut()

    fun isAuthenticated(): Boolean

    suspend fun refreshIfNeeded()

    /** True when [newCredentials] differ from the credentials held now. */
    fun credentialsChanged(newCredentials: Credentials?): Boolean
}
