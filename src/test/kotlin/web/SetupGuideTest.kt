package web

import app.model.AuthSessionSink
import app.model.User
import app.model.UserRepository
import app.session.GameSessionProvider
import cloud.CloudStandIn
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageImpl

@RunWith(RobolectricTestRunner::class)
class SetupGuideTest {
    private val cloud = CloudStandIn().start()
    private val settings: Settings =
        SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("app", 0))
    private val koin = koinApplication {
        modules(module {
            single { settings }
            single<ProfileStore> { BackendSettings(get()) }
            single<GameSessionProvider> { StorageImpl() }
            single<UserRepository> {
                object : UserRepository {
                    override suspend fun getLoggedInUser() = User("user-1", "driver")
                    override suspend fun listenForAuthChanges(sink: AuthSessionSink) {}
                    override fun shutdown() {}
                }
            }
            single<Profile> { TTEmailImpl(get(), get()) }
        })
    }.koin
    private val game = koin.get<GameSessionProvider>().games().first { !it.recordingSupportedByApp }

    init {
        settings.putString(BackendSettings.API_URL, cloud.baseUrl)
    }

    @After
    fun stop() = cloud.stop()

    @Test
    fun setupGuideRequestReachesTheBackendForTheUser() {
        assertNull(runBlocking { koin.get<Profile>().requestSetupGuide(game) })
        assertEquals(listOf("""{"event_name":"app_onboarding_instructions","game_id":"${game.backEndId}"}"""), cloud.emailEvents("user-1"))
    }

    @Test
    fun refusedRequestGivesTheStatusCode() {
        cloud.emailErrorStatus = 503
        assertEquals(503, runBlocking { koin.get<Profile>().requestSetupGuide(game) })
        assertEquals(emptyList<String>(), cloud.emailEvents("user-1"))
    }
}
