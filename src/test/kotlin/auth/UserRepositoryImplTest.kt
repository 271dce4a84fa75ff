/*
 * Signs a user up and in through Amplify and checks two things: that
 * UserRepositoryImpl.listenForAuthChanges reports each change to an AuthSessionSink and refreshes
 * the freemium limits, and that AmplifyUserSessionProviderImpl then holds session tokens and
 * credentials and drops them on sign-out. The sink and the limits repository are recording
 * objects: one collects event names, the other the user id passed to each refresh, while their
 * remaining members return fixed or empty values.
 */
package auth

import app.freemium.FreemiumLimitsRepository
import app.model.AuthSessionSink
import auth.amplify.AmplifyUserSessionProviderImpl
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {
    private val events = mutableListOf<String>()
    private val sink = object : AuthSessionSink {
        override suspend fun signedIn() { events += "signedIn" }
        override suspend fun sessionExpired() { events += "sessionExpired" }
        override suspend fun signedOut() { events += "signedOut" }
        override suspend fun userDeleted() { events += "userDeleted" }
    }
    private val limitsUserIds = mutableListOf<String?>()
    private val limits = object : FreemiumLimitsRepository {
        override fun refresh(userId: String?, onFinished: (() -> Unit)?) { limitsUserIds += userId }
        override fun checkEnabled() = true
        override fun saveEnabled(enabled: Boolean) {}
        override fun recordUsage() {}
        override fun observeIsPremium() = emptyFlow<Boolean>()
        override fun observeUsedCount() = emptyFlow<Int>()
        override fun observeLimit() = emptyFlow<Int>()
        override fun observeCanAccess() = emptyFlow<Boolean>()
    }

    /**
     * Polls every 10 ms; withTimeout throws after 5 s if fewer than count events have arrived.
     */
    private suspend fun awaitEvents(count: Int) = withTimeout(5000) { while (events.size < count) delay(10) }

    @Test
    fun signInAndOutReachTheSinkAndTheSessionProvider() = runBlocking {
        Amplify.configure(RuntimeEnvironment.getApplication())
        Amplify.Auth.signUp("lena@example.com", "Secret-123", mapOf("email" to "lena@example.com"))
        val provider = AmplifyUserSessionProviderImpl("app-client")
        // UNDISPATCHED runs the listener at once up to its first suspension, before the signIn
        // below, instead of waiting for runBlocking's thread to come free.
        val listener = launch(start = CoroutineStart.UNDISPATCHED) {
            UserRepositoryImpl(provider, limits).listenForAuthChanges(sink)
        }

        val user = Amplify.Auth.signIn("lena@example.com", "Secret-123")
        awaitEvents(1)
        assertEquals(listOf("signedIn"), events)
        // Sign-in is expected to refresh the limits once, with the signed-in user's id.
        assertEquals(listOf(user.userId), limitsUserIds)
        assertTrue(provider.isAuthenticated())
        val session = provider.sessionInfo!!
        assertEquals(user.userId, session.userId)
        assertEquals("app-client", session.appClientId)
        assertTrue(session.accessToken.isNotEmpty() && session.idToken.isNotEmpty() && session.refreshToken.isNotEmpty())
        val credentials = provider.credentials!!
        assertTrue(credentials.accessKeyId.isNotEmpty() && credentials.secretAccessKey.isNotEmpty())
        assertTrue(credentials.sessionToken!!.isNotEmpty())
        // The credentials' expiry has to lie in the future.
        assertTrue(credentials.expiration!!.epochSeconds > Instant.now().epochSecond)
        // Credentials far from expiry are kept by refreshIfNeeded.
        provider.refreshIfNeeded()
        assertFalse(provider.credentialsChanged(credentials))

        Amplify.Auth.signOut {}
        awaitEvents(2)
        assertEquals("signedOut", events[1])
        // Sign-out is expected to refresh the limits with a null user id.
        assertEquals(null, limitsUserIds.last())
        assertFalse(provider.isAuthenticated())
        assertNull(provider.sessionInfo)
        assertNull(provider.credentials)
        // runBlocking waits for every child, so the listener is cancelled to let the test finish.
        listener.cancel()
    }
}
