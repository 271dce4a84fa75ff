// Stand-in for the Amplify Authenticator UI (com.amplifyframework.ui:authenticator): the composables the app
// calls, drawn plainly with material3 (labelled fields, a submit button, error texts, footer links).
package com.amplifyframework.ui.authenticator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.amplifyframework.ui.authenticator.AuthenticatorState
import com.amplifyframework.ui.authenticator.ErrorState
import com.amplifyframework.ui.authenticator.FormState
import com.amplifyframework.ui.authenticator.PasswordResetState
import com.amplifyframework.ui.authenticator.SignInState
import com.amplifyframework.ui.authenticator.SignUpState
import com.amplifyframework.ui.authenticator.SignedInState
import com.amplifyframework.ui.authenticator.enums.AuthenticatorStep
import com.amplifyframework.ui.authenticator.forms.FieldKey

/** Shows the current step through its slot, and [content] once a user is signed in. */
@Composable
fun Authenticator(
    state: AuthenticatorState,
    modifier: Modifier = Modifier,
    signInContent: @Composable (SignInState) -> Unit,
    signUpContent: @Composable (SignUpState) -> Unit,
    passwordResetContent: @Composable (PasswordResetState) -> Unit,
    errorContent: @Composable (ErrorState) -> Unit,
    content: @Composable (SignedInState) -> Unit,
) {
    Box(modifier) {
        // This stub routes only these five step states, and every slot must be passed, whereas
        // Amplify's Authenticator also has steps such as loading and MFA confirmation and gives
        // its slots default content.
        when (val step = state.stepState) {
            is SignInState -> signInContent(step)
            is SignUpState -> signUpContent(step)
            is PasswordResetState -> passwordResetContent(step)
            is ErrorState -> errorContent(step)
            is SignedInState -> content(step)
        }
    }
}

@Composable
fun SignIn(
    state: SignInState,
    modifier: Modifier = Modifier,
    headerContent: @Composable (SignInState) -> Unit,
    footerContent: @Composable (SignInState) -> Unit,
) = Form(state, "Sign In", modifier, { headerContent(state) }, { footerContent(state) })

@Composable
fun SignUp(
    state: SignUpState,
    modifier: Modifier = Modifier,
    headerContent: @Composable (SignUpState) -> Unit,
    footerContent: @Composable (SignUpState) -> Unit,
) = Form(state, "Create Account", modifier, { headerContent(state) }, { footerContent(state) })

@Composable
fun PasswordReset(
    state: PasswordResetState,
    modifier: Modifier = Modifier,
    headerContent: @Composable (PasswordResetState) -> Unit,
    footerContent: @Composable (PasswordResetState) -> Unit,
) = Form(state, "Reset Password", modifier, { headerContent(state) }, { footerContent(state) })

@Composable
fun SignInFooter(state: SignInState, modifier: Modifier = Modifier) = Row(modifier) {
    TextButton(onClick = { state.authenticator.moveTo(AuthenticatorStep.PasswordReset) }) { Text("Forgot Password?") }
    TextButton(onClick = { state.authenticator.moveTo(AuthenticatorStep.SignUp) }) { Text("Create an account") }
}

@Composable
fun SignUpFooter(state: SignUpState, modifier: Modifier = Modifier) = BackToSignIn(state, modifier)

@Composable
fun PasswordResetFooter(state: PasswordResetState, modifier: Modifier = Modifier) = BackToSignIn(state, modifier)

@Composable
private fun BackToSignIn(state: FormState, modifier: Modifier) =
    TextButton(onClick = { state.authenticator.moveTo(AuthenticatorStep.SignIn) }, modifier) { Text("Back to Sign In") }

@Composable
private fun Form(state: FormState, submitLabel: String, modifier: Modifier, header: @Composable () -> Unit, footer: @Composable () -> Unit) {
    Column(
        modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        header()
        state.fields.forEach { field ->
            val fieldState = field.fieldState
            val content = field.content
            if (content != null) {
                content(field)
            } else {
                val secret = field.key == FieldKey.Password || field.key == FieldKey.ConfirmPassword
                OutlinedTextField(
                    value = fieldState.content,
                    onValueChange = { fieldState.content = it },
                    label = { Text(field.label) },
                    singleLine = true,
                    isError = fieldState.error != null,
                    visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            fieldState.error?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = state::submit, modifier = Modifier.fillMaxWidth()) { Text(submitLabel) }
        footer()
    }
}
