/*
 * Launches MainActivity with an account signed in against the local backend and walks the main
 * screen: drawer pages, app screens and About, the record status button, account, support,
 * sign-out and a deep link. Web pages are checked by searching the activity's view tree for
 * WebViews and reading the URL or script their Robolectric shadow last received. stop closes app,
 * so each test must call startSignedIn before it ends.
 */
package app.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.MainActivity
import app.signIn
import app.startCloud
import app.storage.OnboardingStorage
import auth.amplify.AmplifyUserSessionProvider
import com.amplifyframework.core.Amplify
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import telemetry.session.GameSessionStatistics
import web.TTWebUrls

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val koin = GlobalContext.get()
    private val reporter: TTWebUrls = koin.get()
    private val sessions: AmplifyUserSessionProvider = koin.get()
    private val cloud = startCloud()
    /**
     * A new random address for each test instance, so each signIn registers an account of its own.
     */
    private val email = "${UUID.randomUUID()}@example.com"
    private lateinit var app: ActivityScenario<MainActivity>

    /** Starts the app as it is after sign-in: onboarding answered, an account signed in, then MainActivity. */
    private fun startSignedIn(intent: Intent = Intent()) {
        // Onboarding is stored as answered with an account before launch, so the activity does not
        // show it.
        koin.get<OnboardingStorage>().markScreen1ShownAndHasAccount()
        signIn(email)
        app = ActivityScenario.launch(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    @After
    fun stop() {
        app.close() // finishing MainActivity stops the telemetry reception
        Amplify.Auth.signOut {}
        cloud.stop()
    }

    /**
     * Collects every WebView in the view tree, depth first.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Idles Compose first so that loads started by navigation have been issued; passes if any
     * WebView in the activity meets the check.
     */
    private fun assertWebView(shows: (WebView) -> Boolean) {
        rule.waitForIdle()
        app.onActivity { assertTrue(webViews(it.window.decorView).any(shows)) }
    }

    private fun assertLoaded(url: String) = assertWebView { shadowOf(it).lastLoadedUrl == url }

    /**
     * The title is the displayed text node without a click action, which keeps drawer items and
     * buttons with the same text out of the match.
     */
    private fun title(text: String) = rule.onNode(hasText(text) and !hasClickAction()).assertIsDisplayed()

    private fun openMenuItem(name: String) {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithContentDescription("$name Icon").performScrollTo().performClick()
    }

    @Test
    fun drawerOpensWebPagesAppScreensAndAbout() {
        startSignedIn()
        // Signed in, the main screen opens on the dashboard page.
        title("Dashboard")
        assertLoaded(reporter.dashboardUrl)
        // No session is recorded: the record status opens game selection.
        rule.onNodeWithContentDescription("Record Status").performClick()
        rule.onNodeWithText("Select a game to log").assertExists()

        rule.onNodeWithContentDescription("Menu").performClick()
        // Every drawer entry must have its icon in the open drawer.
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
        // Back from About returns to the screen beneath it.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Privacy Statement").assertDoesNotExist()
        title("Select game")
        rule.onNodeWithContentDescription("F1 22").performClick()
        // Its configuration page, here with the Wi-Fi check's answer (the host has no Wi-Fi).
        rule.onNodeWithText("No Wi-Fi connection", substring = true).assertIsDisplayed()
    }

    @Test
    fun recordStatusOpensTheRecordedGamesPageWhichFollowsWifi() {
        startSignedIn()
        // A started session for game 2 makes the record status open the page of recorded games
        // instead of game selection.
        koin.get<GameSessionStatistics>().startSession(2, 0)
        rule.onNodeWithContentDescription("Record Status").performClick()
        rule.onNodeWithContentDescription("F1 23").assertExists()
        // The host starts without Wi-Fi; the page follows when a Wi-Fi network comes.
        rule.onNodeWithText("No Wi-Fi connection", substring = true).assertIsDisplayed()
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // Calls onAvailable on every registered network callback, as the system would when a
        // network comes up.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        rule.onNodeWithText("No Wi-Fi connection", substring = true).assertDoesNotExist()
    }

    @Test
    fun accountSupportAndSignOut() {
        startSignedIn()
        // The account URL carries the access token, so the test waits until the session provider
        // holds one; formatUrl builds the expected address from it.
        rule.waitUntil { sessions.sessionInfo != null }
        openMenuItem("Account")
        assertLoaded(reporter.formatUrl(sessions.sessionInfo!!.accessToken))
        // Support opens the web page's chat, on the page shown.
        openMenuItem("Support")
        assertWebView { shadowOf(it).lastEvaluatedJavascript == "Intercom('show');" }
        openMenuItem("Sign out")
        // After sign-out the main screen is gone, so its record status button no longer exists.
        rule.onNodeWithContentDescription("Record Status").assertDoesNotExist()
    }

    @Test
    fun deepLinkOpensItsWebPageOnce() {
        // The launch intent is a VIEW of an applink/news URL on the reporter's host.
        startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("https://${reporter.host}/applink/news")))
        title("News")
        assertLoaded(reporter.newsUrl)
        // Signed out and in again, the main screen opens on its start page: the link was marked handled.
        openMenuItem("Sign out")
        // The same account signs in again with the password that signIn registered.
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Password").performTextInput("Secret-123")
        rule.onNodeWithText("Sign In").performClick()
        title("Dashboard")
    }
}
