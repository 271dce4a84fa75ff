package app.authui

import android.net.Uri
import app.support.clearQueryParameters
import app.support.decodeUrlSafeBase64
import app.support.encodeUrlSafeBase64
import app.support.withQueryParameter

/**
 * Utilities for working with web routes.
 */
object WebRouteUtils {

    /**
     * Prefix used in web routes.
     */
    private const val webPrefix = "web/"

    /**
     * The url route argument.
     */
    private const val urlPlaceholder = "{url}"

    /**
     * The web route template.
     */
    val webRouteTemplate = "$webPrefix$urlPlaceholder"

    /**
     * Is a web route.
     * @param value The value to test
     * @return true if a web route, or if the value is null or empty
     */
    fun isWebRoute(value: String?): Boolean {
        // A null or empty value counts as a web route, so a missing route takes the web path.
        value ?: return true
        if (value.isEmpty())
            return true
        return value.startsWith(webPrefix)
    }

    /**
     * Builds a web route for the url.
     * @param url The url route.
     * @return The web route.
     */
    fun buildWebRoute(url: String): String {
        val encoded = encodeUrl(url)
        return "$webPrefix$encoded"
    }

    /**
     * Matches the url.
     * @param matchUrl The encoded url to test for a match.
     * @param webUrl The web route to decode.
     * @return true if the match url is present and starts with the web route's url, ignoring query parameters.
     */
    fun matchesWebUrl(matchUrl: String?, webUrl: String): Boolean {
        matchUrl ?: return false
        val decodedWebUrl = extractWebUrl(webUrl)
        // Both sides are compared as plain urls rather than as Base64 text.
        val decodedMatchUrl = decodeRoute(matchUrl)
        val decodedUrlParsed = Uri.parse(decodedWebUrl).clearQueryParameters()
        val decodedMatchUrlParsed = Uri.parse(decodedMatchUrl).clearQueryParameters()
        // This is a prefix test on the decoded urls with query parameters removed, so a deeper
        // path under the route's url also counts as a match.
        return decodedMatchUrlParsed.toString().startsWith(decodedUrlParsed.toString())
    }

    /**
     * decode the webRoute back into a url.
     * @param webRoute The web route to decode.
     * @return The decoded url
     */
    private fun extractWebUrl(webRoute: String) = decodeRoute(webRoute.substringAfter(webPrefix))

    /**
     * Encodes a url for use in a web route.
     * @param url The url to encode.
     * @return The encoded url
     */
    fun encodeUrl(url: String) = url.encodeUrlSafeBase64()

    /**
     * Decodes an encoded route value.
     * @param route The value to decode
     * @return The decoded value
     */
    fun decodeRoute(route: String) = route.decodeUrlSafeBase64()

    /**
     * Are the two routes the same urls?
     * @param webUrl The web route to compare
     * @param url The encoded url to compare against.
     * @return true if both routes are the same, ignoring query parameters.
     */
    fun isSameUrl(webUrl: String, url: String?): Boolean {
        url ?: return false
        // Both urls lose their query parameters before the comparison, so routes that differ only
        // in "r" or other parameters are treated as equal.
        val decodedUrl = Uri.parse(extractWebUrl(webUrl)).clearQueryParameters()
        val decodedWebRoute = Uri.parse(decodeRoute(url)).clearQueryParameters()
        return decodedUrl.toString() == decodedWebRoute.toString()
    }

    /**
     * Rebuilds the web route with an index.
     * @param route The web route to rebuild
     * @param index The index to append
     * @return The route again, but with the query parameter r= with the index
     */
    fun buildRouteWithIndex(route: String, index: Int): String {
        // The index goes into the decoded url as the query parameter "r", and the url is then
        // encoded again, so the result is still a well-formed web route.
        val url = Uri.parse(extractWebUrl(route)).withQueryParameter("r", index.toString())
        return buildWebRoute(url.toString())
    }
}
