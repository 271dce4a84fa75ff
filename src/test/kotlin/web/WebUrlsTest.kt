/*
 * Checks that TTWebUrls.formatUrl builds an https URL on the WEB_HOST read from Settings, with the
 * token passed as its token query parameter.
 */
package web

import com.russhwolf.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebUrlsTest {
    private val settings: Settings = GlobalContext.get().get()

    @Test
    fun theWebAppUrlCarriesTheUsersToken() {
        settings.putString(BackendSettings.WEB_HOST, "web.test")
        assertEquals("https://web.test/?token=t0k", GlobalContext.get().get<TTWebUrls>().formatUrl("t0k"))
    }
}
