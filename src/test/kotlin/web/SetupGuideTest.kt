package web

import app.session.GameSessionProvider
import app.signIn
import app.startCloud
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.runBlocking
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
    private val userId = signIn()

    @After
    fun stop() {
        Amplify.Auth.signOut {}
        cloud.stop()
    }

    @Test
    fun setupGuideRequestReachesTheBackendForTheUser() {
        assertNull(runBlocking { koin.get<Profile>().requestSetupGuide(game) })
        assertEquals(listOf("""{"event_name":"app_onboarding_instructions","game_id":"${game.backEndId}"}"""), cloud.emailEvents(userId))
    }

    @Test
    fun refusedRequestGivesTheStatusCode() {
        cloud.emailErrorStatus = 503
        assertEquals(503, runBlocking { koin.get<Profile>().requestSetupGuide(game) })
        assertEquals(emptyList<String>(), cloud.emailEvents(userId))
    }
}
