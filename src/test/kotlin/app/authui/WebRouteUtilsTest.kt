/*
 * Checks that WebRouteUtils packs a full URL into one route segment after web/, including its
 * query, a non-ASCII letter and reserved characters. The indexed and matching helpers must still
 * treat the result as the same page.
 */
package app.authui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebRouteUtilsTest {
    private val url = "https://host.example/sessions?x=1&y=ä~>"

    @Test
    fun webRouteCarriesTheUrlAsOneUrlSafeSegment() {
        val route = WebRouteUtils.buildWebRoute(url)
        val encoded = route.removePrefix("web/")
        assertTrue(WebRouteUtils.isWebRoute(route))
        // With no slash or plus in it, the segment passes route parsing as one argument and
        // decodes back unchanged.
        assertFalse(encoded.contains('/') || encoded.contains('+'))
        assertEquals(url, WebRouteUtils.decodeRoute(encoded))
        assertTrue(WebRouteUtils.isSameUrl(route, encoded))
        assertFalse(WebRouteUtils.isSameUrl(route, WebRouteUtils.encodeUrl("https://host.example/news")))
        assertFalse(WebRouteUtils.isSameUrl(route, null))
    }

    @Test
    fun indexedRouteKeepsTheUrlAndAddsR() {
        val route = WebRouteUtils.buildWebRoute(url)
        // Index 3 is added as an r query parameter next to the existing x, yet isSameUrl still
        // sees the same page, and matchesWebUrl accepts a deeper path under it.
        val indexed = WebRouteUtils.buildRouteWithIndex(route, 3)
        val decoded = WebRouteUtils.decodeRoute(indexed.removePrefix("web/"))
        assertEquals("3", android.net.Uri.parse(decoded).getQueryParameter("r"))
        assertEquals("1", android.net.Uri.parse(decoded).getQueryParameter("x"))
        assertTrue(indexed != route && WebRouteUtils.isSameUrl(route, indexed.removePrefix("web/")))
        assertTrue(WebRouteUtils.matchesWebUrl(WebRouteUtils.encodeUrl("https://host.example/sessions/7"), route))
    }
}
