// Stand-in for the Amplify Authenticator UI (com.amplifyframework.ui:authenticator): form fields, their keys,
// errors and validation, and the builder of the sign-up form.
package com.amplifyframework.ui.authenticator.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** [attributeKey] is the user attribute a sign-up field is stored under; passwords are none. */
sealed class FieldKey(val attributeKey: String?) {
    object Email : FieldKey("email")
    object GivenName : FieldKey("given_name")
    object Password : FieldKey(null)
    object ConfirmPassword : FieldKey(null)
    class Custom(attributeKey: String) : FieldKey(attributeKey)
}

sealed class FieldError(val message: String) {
    object Required : FieldError("This field is required")
    object PasswordsDoNotMatch : FieldError("Passwords do not match")
    class Custom(message: String) : FieldError(message)
}

class FieldState {
    var content by mutableStateOf("")
    var error by mutableStateOf<FieldError?>(null)
}

interface FieldScope {
    val fieldState: FieldState
}

/** A field drawn by [content] when given, else as a text field with [label]. */
class FormField internal constructor(
    val key: FieldKey,
    val label: String,
    private val required: Boolean,
    private val validator: (FieldState.() -> FieldError?)? = null,
    val content: (@Composable FieldScope.() -> Unit)? = null,
) : FieldScope {
    override val fieldState = FieldState()

    /** The field's own validator goes first, then the required check. */
    internal fun validate() {
        fieldState.error = validator?.invoke(fieldState)
            ?: FieldError.Required.takeIf { required && fieldState.content.isBlank() }
    }
}

class SignUpFormBuilder internal constructor() {
    internal val fields = mutableListOf<FormField>()

    fun givenName(required: Boolean = false) = text(FieldKey.GivenName, "Given Name", required)

    fun email(required: Boolean = false) = text(FieldKey.Email, "Email", required)

    fun password() = text(FieldKey.Password, "Password", true)

    fun confirmPassword() = text(FieldKey.ConfirmPassword, "Confirm Password", true)

    fun text(key: FieldKey, label: String, required: Boolean = false) {
        fields += FormField(key, label, required)
    }

    fun custom(
        key: FieldKey,
        label: String,
        required: Boolean = false,
        validator: (FieldState.() -> FieldError?)? = null,
        content: @Composable FieldScope.() -> Unit,
    ) {
        fields += FormField(key, label, required, validator, content)
    }
}
