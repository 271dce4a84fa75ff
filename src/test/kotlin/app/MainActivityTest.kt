/*
 * Each test starts from the activity rule's fresh launch with no account signed in; the After step
 * signs Amplify out so the next one starts the same way. onboardingAfterRestart reads the stored
 * answer through a new storage, so it shows what a later start would see, not what the current
 * screen holds. The long test then walks sign-up, a failed and a good sign-in, and the main screen
 * with its menu.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.storage.OnboardingStorage
import app.storage.OnboardingState
import com.amplifyframework.core.Amplify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app as it starts (Application, Koin graph, MainActivity) on a clean first run: onboarding, sign-up, sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // A new OnboardingStorage over the app's settings stands for the app's next start.
    private fun onboardingAfterRestart() = OnboardingStorage(GlobalContext.get().get()).onboardingStateFlow().value

    @After
    fun signOut() = Amplify.Auth.signOut {}

    @Test
    fun firstRunShowsOnboardingAndBackClosesTheApp() {
        rule.onNodeWithText("Do you already have an account?").assertIsDisplayed()
        // Back on the first onboarding question is expected to finish the activity rather than go
        // to an earlier screen.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun yesOpensSignInAndIsKept() {
        rule.onNodeWithText("Yes").performScrollTo().performClick()
        rule.onNodeWithText("Sign In").assertExists()
        // The Yes answer must already be stored, so the next start would go straight to sign-in.
        assertEquals(OnboardingState.OnboardedWithAccount, onboardingAfterRestart())
    }

    @Test
    fun noOpensSignUpThenSignInReachesTheMainScreen() {
        rule.onNodeWithText("No").performScrollTo().performClick()
        assertEquals(OnboardingState.OnboardedWithoutAccount, onboardingAfterRestart())
        mapOf("Given Name" to "Ann", "Username" to "ann1", "Email" to "ann@example.com", "Password" to "Secret-123",
            "Confirm Password" to "Secret-123").forEach { (label, text) -> rule.onNodeWithText(label).performTextInput(text) }
        rule.onNodeWithText("Create Account").performScrollTo().performClick()
        // Without the terms toggle, Create Account only shows this error, and attributesOf
        // returning null confirms that no account was registered.
        rule.onNodeWithText("You must accept the terms to sign up").assertExists()
        assertNull(Amplify.Auth.attributesOf("ann@example.com"))

        // onNode fails unless exactly one node matches, so the terms switch must be the form's
        // only toggleable node; ticking it lets the second Create Account go through.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Create Account").performScrollTo().performClick()
        val attributes = Amplify.Auth.attributesOf("ann@example.com")!!
        // Sign-up is expected to send the username, the accepted terms and the platform as custom
        // attributes.
        assertEquals("ann1", attributes["custom:user_name"])
        assertEquals("true", attributes["custom:tos"])
        assertEquals("ANDROID", attributes["custom:signup_method"])

        rule.onNodeWithText("Email").performTextInput("ann@example.com")
        // A wrong password comes first. Only the password is then cleared, so the retry relies on
        // the email field keeping its text.
        rule.onNodeWithText("Password").performTextInput("Secret-124")
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Incorrect username or password.").assertExists()
        rule.onNodeWithText("Password").performTextClearance()
        rule.onNodeWithText("Password").performTextInput("Secret-123")
        rule.onNodeWithText("Sign In").performClick()

        rule.onNodeWithContentDescription("Record Status").assertIsDisplayed()
        // The decor view is drawn into a bitmap of its own size and written as a PNG under target;
        // native graphics mode makes Robolectric draw real pixels.
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithContentDescription("Sign out Icon").assertExists()
    }
}
