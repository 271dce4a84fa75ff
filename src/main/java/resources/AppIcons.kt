/*
 * Holds the app logo as a moko ImageResource for shared UI code.
 */
package resources

import app.R
import dev.icerock.moko.resources.ImageResource

object AppIcons {
    val logo = ImageResource(R.drawable.app_logo)
}
