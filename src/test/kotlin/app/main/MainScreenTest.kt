package app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import alarms.EventSinkImpl
import app.authui.App
import app.freemium.AppSettings
import app.freemium.LapUsageSettings
import app.freemium.LicenseSource
import app.freemium.LicenseTextProvider
import app.freemium.SystemTimeSource
import app.gameselection.GameSelectionViewModel
import app.session.GameSessionProvider
import app.storage.Notifier
import app.support.IntentState
import auth.amplify.AmplifyUserSessionProvider
import auth.amplify.AmplifyUserSessionProviderImpl
import co.touchlab.kermit.Logger
import com.amplifyframework.core.Amplify
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.StorageImpl
import telemetry.session.GameSessionStatistics
import telemetry.session.GhostVersionRetriever
import telemetry.session.SessionTracker
import web.BackendSettings
import web.Reporter
import web.TTWebUrlsImpl

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SharedPreferencesSettings.Factory(app).create("main-screen")
    private val reporter: Reporter = TTWebUrlsImpl(BackendSettings(settings))
    private val sessions = AmplifyUserSessionProviderImpl("app-client")

    /** Starts the app as it is after sign-in: onboarded, a signed-in account, the main screen shown. */
    private fun startSignedIn(intent: Intent = Intent()): IntentState {
        stopKoin() // this test's own graph in place of the one the app's Application started
        startKoin {
            modules(module {
                single { reporter }
                factory { (tag: String?) -> Logger.withTag(tag ?: "app") }
                single<AmplifyUserSessionProvider> { sessions }
                single<GameSessionProvider> { StorageImpl() }
                single<AppSettings> { LapUsageSettings(settings) }
                single<GameSessionStatistics> { SessionTracker(SystemTimeSource(), get(), EventSinkImpl(SystemTimeSource(), get())) }
                single { GhostVersionRetriever(app) }
                single<LicenseSource> { LicenseTextProvider() }
                viewModel { GameSelectionViewModel(get(), get()) }
            })
        }
        val email = "${UUID.randomUUID()}@example.com"
        Amplify.configure(app)
        Amplify.Auth.signUp(email, "Secret-123", mapOf("email" to email))
        Amplify.Auth.signIn(email, "Secret-123")
        runBlocking { sessions.signIn() }
        val notifier = Notifier(settings).apply { markScreen1ShownAndHasAccount() }
        return IntentState(intent).also { rule.setContent { App(notifier, it) {} } }
    }

    @After
    fun stop() {
        Amplify.Auth.signOut {}
        stopKoin()
    }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertLoaded(url: String) {
        rule.waitForIdle()
        assertTrue(webViews(rule.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == url })
    }

    private fun title(text: String) = rule.onNode(hasText(text) and !hasClickAction()).assertIsDisplayed()

    private fun openMenuItem(name: String) {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithContentDescription("$name Icon").performScrollTo().performClick()
    }

    @Test
    fun drawerOpensWebPagesAppScreensAndAbout() {
        startSignedIn()
        title("Dashboard")
        assertLoaded(reporter.dashboardUrl)
        // No session is recorded: the record status opens game selection.
        rule.onNodeWithContentDescription("Record Status").performClick()
        rule.onNodeWithText("Select a game to log").assertExists()

        rule.onNodeWithContentDescription("Menu").performClick()
        for (name in listOf("Dashboard", "Sessions", "Leaderboards", "Setups", "News", "Games", "Account", "Support", "About", "Sign out"))
            rule.onNodeWithContentDescription("$name Icon").assertExists()
        rule.onNodeWithContentDescription("Sessions Icon").performClick()
        // The title follows the item whose URL the web route's argument carries.
        title("Sessions")
        assertLoaded(reporter.sessionsUrl)

        openMenuItem("Games")
        title("Select game")
        rule.onNodeWithText("Select a game to log").assertExists()

        openMenuItem("About")
        rule.onNodeWithText("Privacy Statement").assertExists()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("Privacy Statement").assertDoesNotExist()
        title("Select game")
    }

    @Test
    fun accountSupportAndSignOut() {
        startSignedIn()
        openMenuItem("Account")
        assertLoaded(reporter.formatUrl(sessions.sessionInfo!!.accessToken))
        // Support opens the web page's chat, on the page shown.
        openMenuItem("Support")
        rule.waitForIdle()
        assertTrue(webViews(rule.activity.window.decorView).any { shadowOf(it).lastEvaluatedJavascript == "Intercom('show');" })
        openMenuItem("Sign out")
        rule.onNodeWithContentDescription("Record Status").assertDoesNotExist()
    }

    @Test
    fun deepLinkOpensItsWebPageOnce() {
        val intentState = startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("https://${reporter.host}/applink/news")))
        title("News")
        assertLoaded(reporter.newsUrl)
        assertTrue(intentState.handled)
    }
}
