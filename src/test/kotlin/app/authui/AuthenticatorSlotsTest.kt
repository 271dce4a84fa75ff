package app.authui

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.theme.AppColors
import com.amplifyframework.core.Amplify
import com.amplifyframework.ui.authenticator.enums.AuthenticatorStep
import com.amplifyframework.ui.authenticator.forms.FieldKey
import com.amplifyframework.ui.authenticator.rememberAuthenticatorState
import com.amplifyframework.ui.authenticator.ui.Authenticator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Until AppScreens.kt builds (AppNavHost/MainRoute): the slot lambdas as AuthenticatorScreen hands them on.
@RunWith(RobolectricTestRunner::class)
class AuthenticatorSlotsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun signUpCarriesThePlatformAndSignInChecksThePassword() {
        Amplify.configure(RuntimeEnvironment.getApplication())
        rule.setContent {
            AppColors {
                Authenticator(
                    state = rememberAuthenticatorState(AuthenticatorStep.SignUp) {
                        email(true)
                        password()
                        custom(FieldKey.Custom("custom:signup_method"), "", content = ComposableSingletons.customField)
                    },
                    signInContent = ComposableSingletons.signIn,
                    signUpContent = ComposableSingletons.signUp,
                    passwordResetContent = ComposableSingletons.passwordReset,
                    errorContent = ComposableSingletons.errorState,
                ) { Text("Signed in as ${it.user.username}") }
            }
        }
        rule.onNodeWithText("Email").performTextInput("eve@example.com")
        rule.onNodeWithText("Password").performTextInput("Secret-123")
        rule.onNodeWithText("Create Account").performClick()
        assertEquals("ANDROID", Amplify.Auth.attributesOf("eve@example.com")!!["custom:signup_method"])

        rule.onNodeWithText("Email").performTextInput("eve@example.com")
        rule.onNodeWithText("Password").performTextInput("Secret-12")
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Incorrect username or password.").assertExists()
        rule.onNodeWithText("Password").performTextClearance()
        rule.onNodeWithText("Password").performTextInput("Secret-123")
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Signed in as eve@example.com").assertExists()
    }
}
