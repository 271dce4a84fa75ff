/*
 * Each entry wraps an Android resource id as a moko resource, so callers can pass the sign-in and
 * terms texts and the logo as moko types.
 */
package app.resources

import app.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/** The app's moko-resources over its Android resources. */
object MR {
    /**
     * Each string wraps the R.string id of the same name.
     */
    object strings {
        val username_label = StringResource(R.string.username_label)
        val terms_not_accepted_error = StringResource(R.string.terms_not_accepted_error)
        val terms_agreement = StringResource(R.string.terms_agreement)
        val terms_and_conditions = StringResource(R.string.terms_and_conditions)
        val privacy_policy = StringResource(R.string.privacy_policy)
        val sign_in_title = StringResource(R.string.sign_in_title)
        val sign_up_title = StringResource(R.string.sign_up_title)
        val password_reset_title = StringResource(R.string.password_reset_title)
        val error_title = StringResource(R.string.error_title)
    }

    /**
     * The logo is the same drawable as Theme.logo.v1_light.
     */
    object images {
        val logo = ImageResource(R.drawable.app_logo)
    }
}
