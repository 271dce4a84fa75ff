package auth.amplify

/**
 * Immutable class to hold session data retrieved from Amplify Auth user session
 */
data class AuthSession(
    val appClientId: String,
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val userId: String) {

    /**
     * Prints every field, under the name AmplifyUserSessionInfo rather than AuthSession.
     */
    override fun toString(): String =
        "AmplifyUserSessionInfo(appClientId=$appClientId, accessToken=$accessToken, idToken=$idToken, refreshToken=$refreshToken, userId=$userId)"
}
