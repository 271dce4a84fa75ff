/*
 * Opens a URL with whatever app handles ACTION_VIEW, and shows an error dialog through
 * DialogHelper when no app can.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

class UrlOpener {

    companion object {

        fun openUrl(
            context: Context,
            url: String,
            @StringRes errorMessage: Int = app.R.string.nobrowserinstalled
        ) {

            try {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                context.startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                DialogHelper.showDialog(
                    context,
                    app.R.string.error,
                    errorMessage
                )
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

}
