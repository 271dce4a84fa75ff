/*
 * Hosts the game selection, configuration and troubleshooting screens in a NavHost of its own and
 * drives them against the local backend from startCloud. host always starts the graph on games
 * and, for another start route, navigates there once from a LaunchedEffect, so the grid stays
 * below it on the back stack. route reads the current destination and its gameId for comparison
 * with the expected screen, and saved games are read straight from AppSettings.
 */
package app.gameconfiguration

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.freemium.AppSettings
import app.model.Game
import app.signIn
import app.startCloud
import com.amplifyframework.core.Amplify
import app.session.GameSessionProvider
import app.troubleshooting.GameTroubleshootingScreen
import connectivity.ConnectivityState
import navigation.GameRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ui.gameselection.GameSelectionScreen

@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings: AppSettings = GlobalContext.get().get()
    private val cloud = startCloud()
    /**
     * Set inside setContent, so it is usable only after host has run.
     */
    private lateinit var nav: NavHostController

    @After
    fun stop() = cloud.stop()

    /**
     * connectivity goes straight to the configuration screen. games, when given, replaces the list
     * the session provider would supply.
     */
    private fun host(start: String, connectivity: ConnectivityState = ConnectivityState.Wifi, games: List<Game>? = null) =
        compose.setContent {
            nav = rememberNavController()
            val gameId = listOf(navArgument("gameId") { type = NavType.IntType })
            NavHost(nav, "games") {
                composable("games") {
                    GameSelectionScreen(games ?: koinInject<GameSessionProvider>().games(), Modifier, nav, koinInject(), koinViewModel())
                }
                composable(GameRoute.route, gameId) { GameConfigurationScreen(it.arguments!!.getInt("gameId"), connectivity, nav) }
                composable("troubleshooting/{gameId}", gameId) { GameTroubleshootingScreen(it.arguments!!.getInt("gameId"), nav) }
            }
            // The Unit key runs this once when the content enters composition, so recomposition
            // does not navigate again.
            LaunchedEffect(Unit) { if (start != "games") nav.navigate(start) }
        }

    private fun shows(text: String) = compose.onNodeWithText(text).assertIsDisplayed()

    private fun appears(text: String) {
        // Waits up to 5 seconds for text that only appears after the backend answers, then asserts
        // it is displayed.
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        shows(text)
    }

    /**
     * Pairs the route pattern with the gameId argument, or with null when the entry has no
     * arguments.
     */
    private fun route() = nav.currentBackStackEntry!!.let { it.destination.route to it.arguments?.getInt("gameId") }

    @Test
    fun gridShowsTheGamesAndPickingOneConfiguresIt() {
        host("games")
        shows("Select a game to log")
        listOf("F1 23", "F1 22", "Other games").forEach(::shows)
        compose.onNodeWithContentDescription("F1 22").performClick()
        compose.waitForIdle()
        // Picking a game is expected to save it and open its configuration route with gameId 1.
        assertTrue(settings.hasGame(1))
        assertEquals(GameRoute.route to 1, route())
        shows("Enable telemetry in F1 22")
        // Back on the grid, a game is configured: it is now for editing.
        compose.runOnUiThread { nav.popBackStack() }
        shows("Select a game to edit")
    }

    @Test
    fun anEmptyGameListStillShowsItsHeader() {
        host("games", games = emptyList())
        shows("Select a game to log")
    }

    @Test
    fun pagerAsksForEveryStepThenSavesTheGame() {
        host("game/2")
        compose.onNodeWithText("Next").performClick()
        // Next before all instructions have been seen only warns, and nothing is saved.
        shows("Please check out all instructions first.")
        compose.onNodeWithText("OK").performClick()
        assertFalse(settings.hasGame(2))
        // Three swipes, each made while Next is still present, reach the last step.
        repeat(3) { compose.onNodeWithText("Next").assertExists(); swipe() }
        shows("Set UDP Format to 2023.")
        // Confirming saves game 2 and pops back to the grid.
        compose.onNodeWithText("Telemetry is configured").performClick()
        compose.waitForIdle()
        assertTrue(settings.hasGame(2))
        assertEquals("games", route().first)
    }

    private fun swipe() = compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }

    @Test
    fun withoutWifiTheErrorShows() {
        // ConnectivityState.of reads the host's network state, which this test expects to have no
        // Wi-Fi, unlike the Wifi default.
        host("game/1", ConnectivityState.of(context))
        shows("No Wi-Fi connection. Connect this phone to the Wi-Fi network of your PC or console.")
    }

    @Test
    fun aGameTheAppCantRecordSendsTheSetupGuide() {
        // Sign-in comes first, because the backend records the guide request under this user id.
        val userId = signIn()
        host("game/3")
        compose.onNodeWithText("Send me the setup guide").performClick()
        appears("The setup guide is on its way to your e-mail address.")
        // Exactly one email event is recorded for the user, and its body contains the quoted word
        // other.
        assertTrue(cloud.emailEvents(userId).single().contains("\"other\""))
        compose.onNodeWithText("OK").performClick()
        // With the backend now answering 503, the next request shows the failure text with that
        // code.
        cloud.emailErrorStatus = 503
        compose.onNodeWithText("Send me the setup guide").performClick()
        appears("The setup guide could not be sent.\n\nCode: 503")
        Amplify.Auth.signOut {}
    }

    @Test
    fun troubleshootingShowsItsSteps() {
        host("troubleshooting/2")
        listOf("Troubleshooting F1 23", "Step 1: same network", "Step 2: game settings", "Step 3: drive", "Step 4: restart")
            .forEach { compose.onNodeWithText(it).performScrollTo().assertIsDisplayed() }
        compose.onNodeWithText("Open the configuration").performScrollTo().performClick()
        compose.waitForIdle()
        // The link opens the configuration route of the same game.
        assertEquals(GameRoute.route to 2, route())
    }

    @Test
    fun aGameWithoutInstructionsHasNoConfigurationStep() {
        host("troubleshooting/3")
        // Game 3 has no instructions, so its steps are numbered without the settings step and the
        // configuration link is left out.
        compose.onNodeWithText("Step 2: drive").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Open the configuration").assertDoesNotExist()
    }

    @Test
    fun anUnknownGameIdShowsTheUnknownGameMessage() {
        host("game/99")
        shows("Unknown game")
    }
}

