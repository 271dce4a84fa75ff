/*
 * Renders AboutScreen on its own with a new nav controller, in a 3000dp-tall window. The screen
 * gets its data from the Koin graph that the Application starts. A separate LicenseTextProvider
 * gives the expected library names, years and authors, and the shadow application captures the
 * email intent started from the feedback link.
 */
package app.about

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.freemium.LicenseTextProvider
import app.freemium.LicenseType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AboutScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val licenses = LicenseTextProvider()

    // The app's own Koin graph (started by its Application) gives the screen its retriever and licences.
    @Before
    fun showAbout() = rule.setContent { AboutScreen(rememberNavController()) }

    @Test
    fun showsAppNameVersionAndLibrariesSortedByName() {
        rule.onNodeWithText("F1 Telemetry").assertExists()
        rule.onNodeWithText("Version 1.0").assertExists()
        // Rows are found by the LibraryFirstText substring in the unmerged tree, where each text
        // node stands alone. joinToString flattens each node's text list, and the order must equal
        // the provider's names sorted without regard to case.
        val shown = rule.onAllNodesWithText("LibraryFirstText", substring = true, useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        val names = licenses.getLibraries().map { it.name.toString(app) }
        assertEquals(names.sortedWith(String.CASE_INSENSITIVE_ORDER), shown)
    }

    @Test
    fun licenceDialogCarriesTheLibrarysYearAndAuthor() {
        // single fails the test unless exactly one library has this licence type.
        val library = licenses.getLibraries().single { it.licenseType == LicenseType.PictogrammersFree }
        rule.onNodeWithText("Pictogrammers Free").performClick()
        rule.onNodeWithText(
            "Copyright (c) ${library.year.toString(app)} ${library.author.toString(app)}", substring = true
        ).assertExists()
    }

    @Test
    fun feedbackLinkSendsAnEmail() {
        rule.onNodeWithText("team@company.example", substring = true).performClick()
        // The shadow application records the send intent that the click starts, and nothing is
        // really launched.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertArrayEquals(arrayOf("team@company.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Example Android App Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
