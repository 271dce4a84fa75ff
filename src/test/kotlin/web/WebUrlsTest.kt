package web

import com.russhwolf.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebUrlsTest {
    private val settings: Settings = GlobalContext.get().get()
    private val reporter by lazy { GlobalContext.get().get<Reporter>() }

    @Test
    fun urlsCarryTheUsersIdOrToken() {
        settings.putString(BackendSettings.WEB_HOST, "web.test")
        assertEquals("https://web.test/profile/user-1", reporter.getProfileUrl("user-1"))
        assertEquals("https://web.test/session/s9?target=user-1&lap=3", reporter.getSessionUrl("s9", "user-1", 3))
        assertEquals("https://web.test/?token=t0k", reporter.formatUrl("t0k"))
    }

    @Test
    fun sameHostLinksOpenInPlaceOnlyWhenTheyAreAppLinks() {
        assertFalse(reporter.shouldOpenExternally("https", reporter.host, "/applink/news"))
        assertTrue(reporter.shouldOpenExternally("https", reporter.host, "/pricing"))
        assertFalse(reporter.isNavigableUrl("${reporter.baseUrl}session/s9"))
    }
}
