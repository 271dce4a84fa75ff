/*
 * Wraps Android string ids as moko StringResources for the onboarding question and holds raw
 * drawable ids for the logo and headline. localizeName resolves a StringResource's text.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import dev.icerock.moko.resources.StringResource

/** Texts of the onboarding question. */
object Field {
    val appTermsHeadline = StringResource(R.string.app_terms_headline)
    val appTermsTitle = StringResource(R.string.app_terms_title)
    val appTermsText = StringResource(R.string.app_terms_text)
    val yes = StringResource(R.string.yes)
    val no = StringResource(R.string.no)
}

/** Drawables by theme variant. */
object Theme {
    object logo {
        val v1_light = R.drawable.app_logo
    }

    object headline {
        val v1_light = R.drawable.headline
    }
}

/**
 * Needs a composition; the text follows the current configuration's locale.
 */
@Composable
fun StringResource.localizeName(): String = stringResource(resourceId)
