/*
 * Chooses what the app shows from the onboarding state that storage publishes. The onboarding
 * callbacks only write to storage, and the collected flow then recomposes into the Amplify
 * Authenticator, which starts at either the sign-in or the sign-up step. The Authenticator's
 * sign-up form adds a username, a terms checkbox whose content is the string "true" or "false",
 * and a hidden signup-method field. Each step is shown under a logo header, and the signed-in
 * content goes to AppNavHost. HighlightedText turns named phrases inside a sentence into clickable
 * links, and findActivity unwraps a Context to reach its Activity.
 */
package app.authui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.onboarding.OnboardingScreen
import app.resources.MR
import app.storage.OnboardingStorage
import app.storage.OnboardingState
import app.support.IntentState
import app.theme.AppColors
import app.theme.linkColor
import com.amplifyframework.ui.authenticator.enums.AuthenticatorStep
import com.amplifyframework.ui.authenticator.forms.FieldError
import com.amplifyframework.ui.authenticator.forms.FieldKey
import com.amplifyframework.ui.authenticator.rememberAuthenticatorState
import com.amplifyframework.ui.authenticator.ui.Authenticator
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import org.koin.compose.koinInject
import web.TTWebUrls

/**
 * Storage owns the onboarding state, so this composable never holds its own flag. A change made
 * through the storage marks reaches the screen only by way of the flow collected below.
 */
@Composable
fun App(
    onboardingStorage: OnboardingStorage,
    intentState: IntentState,
    closeApplication: () -> Unit,
) {
    AppColors {
        // The controller is remembered above the when, so the same controller is used whichever
        // onboarded branch is showing.
        val navController = rememberNavController()
        // collectAsState is called with no initial value, which requires the flow to be a
        // StateFlow, so its current value is used on the first frame.
        val onboardingState by onboardingStorage.onboardingStateFlow().collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Any state not listed below falls into the empty else branch and leaves the
            // background column blank.
            when (onboardingState) {
                OnboardingState.NotOnboarded -> {
                    // The hasAccount flag picks which storage mark is written. Cancelling closes
                    // the app without writing anything.
                    OnboardingScreen(
                        onOnboarded = { hasAccount ->
                            if (hasAccount) onboardingStorage.markScreen1ShownAndHasAccount() else onboardingStorage.markScreen1ShownNoAccount()
                        },
                        onCancelled = { closeApplication() },
                    )
                }
                // Both onboarded states share one screen. Only the step the Authenticator starts
                // on differs.
                OnboardingState.OnboardedWithAccount -> {
                    AuthenticatorScreen(
                        signIn = true,
                        navController = navController,
                        intentState = intentState,
                    )
                }
                OnboardingState.OnboardedWithoutAccount -> {
                    AuthenticatorScreen(
                        signIn = false,
                        navController = navController,
                        intentState = intentState,
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
fun AuthenticatorScreen(
    signIn: Boolean,
    navController: NavHostController,
    intentState: IntentState,
) {
    // The same innerPadding is applied to the Authenticator and again to the nav host, so
    // signed-in content stays clear of the Scaffold's insets.
    Scaffold { innerPadding ->
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current

        Authenticator(
            modifier = Modifier.padding(innerPadding),
            state = rememberAuthenticatorState(
                if (signIn) AuthenticatorStep.SignIn else AuthenticatorStep.SignUp
            ) {
                // The true arguments make given name and email required, like the custom username
                // field below.
                givenName(true)
                // The label is resolved to a plain string with the composition's Context when the
                // state is built.
                text(
                    FieldKey.Custom("custom:user_name"),
                    MR.strings.username_label.desc().toString(context),
                    required = true,
                )
                email(true)
                password()
                confirmPassword()
                // Terms acceptance checkbox; the field content holds "true" or "false"
                custom(
                    FieldKey.Custom("custom:tos"),
                    "",
                    required = true,
                    validator = {
                        if (!content.toBoolean()) {
                            // toBoolean is true only for "true", ignoring case. The field starts
                            // as "", which fails this check, so sign-up is blocked until the box
                            // is ticked.
                            FieldError.Custom(MR.strings.terms_not_accepted_error.desc().toString(context))
                        } else {
                            null
                        }
                    },
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox is the only writer of this field's content. It stores the
                        // Boolean as "true" or "false", which the validator above reads back.
                        Checkbox(
                            checked = fieldState.content.toBoolean(),
                            onCheckedChange = { fieldState.content = it.toString() },
                        )
                        // The sentence is formatted with both link names, and the same names are
                        // then looked up again as highlight keys. Each must appear in the
                        // formatted text, in this order, or HighlightedText throws.
                        HighlightedText(
                            text = MR.strings.terms_agreement.format(
                                listOf(
                                    MR.strings.terms_and_conditions.desc().toString(context),
                                    MR.strings.privacy_policy.desc().toString(context),
                                )
                            ).toString(context),
                            highlights = listOf(
                                Highlight(
                                    stringResource(MR.strings.terms_and_conditions.resourceId),
                                    "https://www.app.example/terms-and-conditions",
                                    { link -> uriHandler.openUri(link) },
                                ),
                                Highlight(
                                    stringResource(MR.strings.privacy_policy.resourceId),
                                    "https://app.privasee.io/privacy-portal/YOUR_PORTAL_ID",
                                    { link -> uriHandler.openUri(link) },
                                ),
                            ),
                        )
                    }
                }
                // This field has no visible UI; ComposableSingletons.customField fills in the platform.
                // It is carried along with the other sign-up fields.
                custom(
                    FieldKey.Custom("custom:signup_method"),
                    "",
                    content = ComposableSingletons.customField,
                )
            },
            signInContent = { state ->
                Column {
                    // Each step's content gets the same logo header with its own title resource.
                    // The steps differ only in the title and the ComposableSingletons body used.
                    HeaderLogo(MR.strings.sign_in_title.resourceId)
                    ComposableSingletons.signIn(state)
                }
            },
            signUpContent = { state ->
                Column {
                    HeaderLogo(MR.strings.sign_up_title.resourceId)
                    ComposableSingletons.signUp(state)
                }
            },
            passwordResetContent = { state ->
                Column {
                    HeaderLogo(MR.strings.password_reset_title.resourceId)
                    ComposableSingletons.passwordReset(state)
                }
            },
            errorContent = { state ->
                Column {
                    HeaderLogo(MR.strings.error_title.resourceId)
                    ComposableSingletons.errorState(state)
                }
            },
        ) {
            // The trailing lambda receives the signed-in state as it and passes it to the nav host
            // along with the web URLs injected through Koin.
            AppNavHost(
                navController,
                koinInject<TTWebUrls>(),
                Modifier.padding(innerPadding),
                it,
                intentState,
            )
        }
    }
}

/**
 * Splits text into plain segments and linked segments. Each linked segment carries a string
 * annotation whose tag is the phrase plus "_TAG" and whose item is the highlight's data.
 */
@Composable
fun HighlightedText(
    text: String,
    highlights: List<Highlight>,
    modifier: Modifier = Modifier
) {
    // TextData is local to this composable. A segment counts as a link only when both tag and data
    // are set.
    data class TextData(
        val text: String,
        val tag: String? = null,
        val data: String? = null,
        val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
    )

    val textData: MutableList<TextData> = mutableListOf()

    if (highlights.isNotEmpty()) {
        /**
         * currentIndex is a cursor, and each search starts after the previous match, so highlights
         * must come in text order. For example, "Agree to Terms and Privacy" with the highlights
         * Terms and Privacy gives the segments "Agree to " (0..9), "Terms" (9..14), " and "
         * (14..19) and "Privacy" (19..26).
         */
        var currentIndex = 0
        highlights.forEachIndexed { index, highlight ->
            val startIndex = text.indexOf(highlight.text, currentIndex, ignoreCase = true)
            if (startIndex == -1) {
                // A highlight that is not found after the cursor ends composition with an
                // exception.
                throw Exception("Highlighted text mismatch")
            }
            // When a highlight starts right at the cursor, this adds an empty plain segment, which
            // appends nothing.
            textData.add(TextData(text = text.substring(currentIndex, startIndex)))
            textData.add(TextData(
                text = highlight.text,
                tag = "${highlight.text}_TAG",
                data = highlight.data,
                onClick = {
                    highlight.onClick.invoke(it.item)
                })
            )
            currentIndex = startIndex + highlight.text.length

            // The trailing text is added only after the last highlight. In the example the cursor
            // reaches 26, the full length, so no tail is added.
            if (index == highlights.size - 1 && currentIndex < text.length) {
                textData.add(TextData(text = text.substring(currentIndex, text.length)))
            }
        }
    } else {
        // With no highlights, the whole text becomes a single plain segment.
        textData.add(TextData(text = text))
    }

    // Each linked segment is pushed and popped around its own append, so the annotation range
    // covers exactly that segment's characters.
    val annotatedString = AnnotatedString.Builder().run {
        textData.forEach {
            if (it.tag != null && it.data != null) {
                pushStringAnnotation(tag = it.tag, annotation = it.data)
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.linkColor()
                    )
                ) {
                    append(it.text)
                }
                pop()
            } else {
                append(it.text)
            }
        }
        toAnnotatedString()
    }

    // A click offset is checked against every linked entry. A query from the offset to the same
    // offset returns only annotations that cover that character.
    ClickableText(
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onSurface,
        ),
        text = annotatedString,
        onClick = { offset ->
            textData.forEach { entry ->
                if (entry.tag != null && entry.data != null) {
                    annotatedString.getStringAnnotations(entry.tag, offset, offset).firstOrNull()?.let {
                        // The matched range is handed to the entry's handler, which passes its
                        // item, the highlight's data, on to the highlight's own onClick.
                        entry.onClick?.invoke(it)
                    }
                }
            }
        }
    )
}

/**
 * Shows the logo above a title read from the given string resource, with fixed padding, and is
 * used for every Authenticator step.
 */
@Composable
fun HeaderLogo(@StringRes labelResId: Int) {
    Column {
        Image(
            painter = painterResource(id = MR.images.logo.drawableResId),
            contentDescription = "Logo",
            modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 20.dp)
        )

        Text(
            text = stringResource(id = labelResId),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Follows the chain of baseContext values through each ContextWrapper and returns null at the
 * first context that is neither an Activity nor a wrapper. The Activity check must come first,
 * because an Activity is itself a ContextWrapper and would otherwise be unwrapped past.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (true) {
        when (context) {
            is Activity -> return context
            is ContextWrapper -> context = context.baseContext
            else -> return null
        }
    }
}
