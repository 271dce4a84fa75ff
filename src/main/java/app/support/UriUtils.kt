/*
 * Extensions for rebuilding URI query strings, converting to and from URL-safe Base64, and
 * launching a send-email intent.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import encoding.Base64Utils

fun Uri.withQueryParameter(key: String, newValue: String): Uri {

    val uriBuilder = buildUpon()
    // Clearing the query and appending again moves key to the end and keeps only the first value
    // of each other name; for example, ?a=1&key=2&b=3 with key set to 9 becomes ?a=1&b=3&key=9.
    uriBuilder.clearQuery()

    queryParameterNames.filter { name -> name != key }.forEach { name ->
        uriBuilder.appendQueryParameter(name, getQueryParameter(name))
    }

    uriBuilder.appendQueryParameter(key, newValue)

    return uriBuilder.build()
}

fun String.decodeUrlSafeBase64(): String {
    // Undoes the character swaps made by encodeUrlSafeBase64 before Base64Utils decodes the text.
    return Base64Utils.decode(this.replace("-", "+").replace("_", "/"))
}

fun String.encodeUrlSafeBase64(): String {
    return Base64Utils.encode(this).replace("+", "-").replace("/", "_")
}

fun Context.sendEmail(to: String, subject: String) {
    // runCatching absorbs any failure, including the case where no app accepts the intent, so the
    // call then does nothing.
    runCatching {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "vnd.android.cursor.item/email"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        startActivity(intent)
    }
}

fun Uri.clearQueryParameters(): Uri {
    val uriBuilder = buildUpon()
    uriBuilder.clearQuery()
    return uriBuilder.build()
}
