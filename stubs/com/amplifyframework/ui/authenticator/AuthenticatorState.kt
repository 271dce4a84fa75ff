// Stand-in for the Amplify Authenticator UI (com.amplifyframework.ui:authenticator): the state of each step; a
// submitted form runs its action against Amplify Auth (the stand-in in com.amplifyframework.auth).
package com.amplifyframework.ui.authenticator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.core.Amplify
import com.amplifyframework.ui.authenticator.enums.AuthenticatorStep
import com.amplifyframework.ui.authenticator.forms.FieldError
import com.amplifyframework.ui.authenticator.forms.FieldKey
import com.amplifyframework.ui.authenticator.forms.FormField
import com.amplifyframework.ui.authenticator.forms.SignUpFormBuilder

@Composable
fun rememberAuthenticatorState(initialStep: AuthenticatorStep, signUpForm: SignUpFormBuilder.() -> Unit) =
    remember { AuthenticatorState(initialStep, signUpForm) }

/** Opens on the signed-in user if there is one, else on the initial step, or on an error while Auth can't be used. */
class AuthenticatorState internal constructor(initialStep: AuthenticatorStep, private val signUpForm: SignUpFormBuilder.() -> Unit) {
    /**
     * Typed Any here, where the library types the step state.
     */
    var stepState: Any by mutableStateOf(Unit)
        internal set

    init {
        stepState = try {
            SignedInState(Amplify.Auth.getCurrentUser(), this)
        } catch (e: AuthException) {
            if (Amplify.isConfigured) stateOf(initialStep) else ErrorState(e)
        }
    }

    internal fun moveTo(step: AuthenticatorStep) {
        stepState = stateOf(step)
    }

    private fun stateOf(step: AuthenticatorStep): Any = when (step) {
        AuthenticatorStep.SignIn -> SignInState(this)
        AuthenticatorStep.SignUp -> SignUpState(this, SignUpFormBuilder().apply(signUpForm).fields)
        AuthenticatorStep.PasswordReset -> PasswordResetState(this)
    }
}

abstract class FormState internal constructor(internal val authenticator: AuthenticatorState, val fields: List<FormField>) {
    var error by mutableStateOf<String?>(null)
        private set

    internal fun content(key: FieldKey) = fields.first { it.key == key }.fieldState.content

    /** Runs the step's action once every field is valid; a refusal from Auth shows as [error]. */
    fun submit() {
        fields.forEach { it.validate() }
        fields.find { it.key == FieldKey.ConfirmPassword && it.fieldState.error == null }?.fieldState?.let {
            if (it.content != content(FieldKey.Password)) it.error = FieldError.PasswordsDoNotMatch
        }
        if (fields.any { it.fieldState.error != null }) return
        error = try {
            run()
            null
        } catch (e: AuthException) {
            e.message
        }
    }

    internal abstract fun run()
}

class SignInState internal constructor(authenticator: AuthenticatorState) : FormState(
    authenticator,
    listOf(FormField(FieldKey.Email, "Email", true), FormField(FieldKey.Password, "Password", true)),
) {
    override fun run() {
        authenticator.stepState = SignedInState(Amplify.Auth.signIn(content(FieldKey.Email), content(FieldKey.Password)), authenticator)
    }
}

/** Signs up with the email as username; every field with an attribute key is stored as that attribute. */
class SignUpState internal constructor(authenticator: AuthenticatorState, fields: List<FormField>) : FormState(authenticator, fields) {
    override fun run() {
        val attributes = fields.mapNotNull { field -> field.key.attributeKey?.let { it to field.fieldState.content } }.toMap()
        Amplify.Auth.signUp(content(FieldKey.Email), content(FieldKey.Password), attributes)
        // Goes straight to sign-in with no confirm step, where the Authenticator may ask for a
        // confirmation code first.
        authenticator.moveTo(AuthenticatorStep.SignIn)
    }
}

class PasswordResetState internal constructor(authenticator: AuthenticatorState) : FormState(
    authenticator,
    listOf(FormField(FieldKey.Email, "Email", true), FormField(FieldKey.Password, "New Password", true)),
) {
    override fun run() {
        Amplify.Auth.resetPassword(content(FieldKey.Email), content(FieldKey.Password))
        authenticator.moveTo(AuthenticatorStep.SignIn)
    }
}

class ErrorState internal constructor(val error: AuthException)

class SignedInState internal constructor(val user: AuthUser, private val authenticator: AuthenticatorState) {
    fun signOut() = Amplify.Auth.signOut { authenticator.moveTo(AuthenticatorStep.SignIn) }
}
