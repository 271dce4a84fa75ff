/*
 * Gathers the package's composable slot lambdas into one object, so the authenticator can be
 * handed each slot by name. The screen lambdas signIn, signUp and passwordReset read their own
 * title and footer entries back from this object. Changing a title or footer entry here therefore
 * changes what those screens render.
 */
package app.authui

import androidx.compose.runtime.Composable
import com.amplifyframework.ui.authenticator.ErrorState
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.SignInState
import com.amplifyframework.ui.authenticator.SignUpState
import com.amplifyframework.ui.authenticator.forms.FieldScope

/**
 * Holder for the composable slot lambdas passed to the Amplify authenticator screens
 * (sign in, sign up, password reset, error state and a custom form field).
 */
object ComposableSingletons {

    val customField: @Composable FieldScope.() -> Unit =
        PlatformFieldContent
    val signInTitle: @Composable (SignInState) -> Unit =
        SignInContent
    val signInFooter: @Composable (SignInState) -> Unit =
        SignInFooterContent
    /**
     * Unlike the other entries, this sign-in screen also signs the current user out whenever its
     * state object changes.
     */
    val signIn: @Composable (SignInState) -> Unit =
        SignInWithSignOut
    val signUpTitle: @Composable (SignUpState) -> Unit =
        SignUpHeaderContent
    val signUpFooter: @Composable (SignUpState) -> Unit =
        SignUpFooterContent
    val signUp: @Composable (SignUpState) -> Unit =
        SignUpContent
    val passwordResetTitle: @Composable (PasswordResetState) -> Unit =
        PasswordResetTitle
    val passwordResetFooter: @Composable (PasswordResetState) -> Unit =
        PasswordResetFooterContent
    val passwordReset: @Composable (PasswordResetState) -> Unit =
        PasswordResetScreen
    val errorState: @Composable (ErrorState) -> Unit =
        ErrorStateContent
}
