/*
 * Calls TTEmail.requestSetupGuide from the Koin graph for a game the app can't record. The first
 * test calls it while signed out; the second sends two overlapping requests to a server that
 * accepts connections but never answers.
 */
package web

import app.session.GameSessionProvider
import app.signIn
import app.startCloud
import com.amplifyframework.core.Amplify
import com.russhwolf.settings.Settings
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupGuideTest {
    private val cloud = startCloud()
    private val koin = GlobalContext.get()
    private val game = koin.get<GameSessionProvider>().games().first { !it.recordingSupportedByApp }

    @After
    fun stop() {
        Amplify.Auth.signOut {}
        cloud.stop()
    }

    @Test
    fun withoutASignedInUserNothingIsSentAndAnErrorComesBack() {
        // withTimeoutOrNull gives null after 5 s, so the test fails if the call hangs instead of
        // returning -1.
        assertEquals(-1, runBlocking { withTimeoutOrNull(5000) { koin.get<TTEmail>().requestSetupGuide(game) } })
    }

    @Test
    fun aRequestCancelledByANewerOneReportsNoFailure() {
        signIn()
        // A loopback socket with a backlog of one that nobody accepts from, so connections open
        // but no response ever comes and requests stay pending.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            koin.get<Settings>().putString(BackendSettings.API_URL, "http://127.0.0.1:${silent.localPort}")
            // Dispatchers.Default lets the requests run alongside the delays below.
            runBlocking(Dispatchers.Default) {
                val first = async { koin.get<TTEmail>().requestSetupGuide(game) }
                delay(300)
                // The second request starts while the first is pending and is cancelled 300 ms
                // later.
                async { koin.get<TTEmail>().requestSetupGuide(game) }.also { delay(300) }.cancel()
                // The first request is expected to give neither a result nor an error within 500
                // ms.
                assertNull(withTimeoutOrNull(500) { first.await() })
                // runBlocking waits for its children, so the still-pending first request is
                // cancelled here.
                first.cancel()
            }
        }
    }
}
