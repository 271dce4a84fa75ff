package auth.amplify

import s5.c_2
import s5.d_2

/**
 * Credentials provider that always returns the given credentials
 */
class StaticCredentialsProvider(
    private val credentials: c_2
) : d_2 {
    /**
     * Returns the same credentials on every call and never refreshes them.
     */
    override suspend fun getCredentials(): c_2 = credentials
}
