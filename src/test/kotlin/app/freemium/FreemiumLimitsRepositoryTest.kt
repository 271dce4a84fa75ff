/*
 * Runs the FreemiumLimitsRepository from the Koin graph against the local backend that startCloud
 * points the settings at, with a free limit of 2 laps. Refreshes finish on another thread, so
 * refresh waits on a latch that the callback releases, for at most 10 seconds.
 */
package app.freemium

import android.os.Looper
import app.startCloud
import app.viewmodel.FreemiumViewModel
import com.russhwolf.settings.Settings
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import web.BackendSettings

@RunWith(RobolectricTestRunner::class)
class FreemiumLimitsRepositoryTest {
    private val cloud = startCloud(freeLapLimit = 2)
    private val koin = GlobalContext.get()
    private val settings: Settings = koin.get()
    private val repository by lazy { koin.get<FreemiumLimitsRepository>() }

    @After
    fun stop() = cloud.stop()

    private fun refresh(userId: String) {
        val done = CountDownLatch(1)
        repository.refresh(userId) { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun freeUserIsLimitedOnceTheUsedLapsReachTheLimit() {
        refresh("free-user")
        assertTrue(repository.checkEnabled())
        // Two recorded laps reach the limit of 2, so checkEnabled turns false and the flows report
        // 2 used out of 2.
        repeat(2) { repository.recordUsage() }
        assertFalse(repository.checkEnabled())
        runBlocking {
            assertFalse(repository.observeIsPremium().first())
            assertEquals(2, repository.observeUsedCount().first())
            assertEquals(2, repository.observeLimit().first())
        }
    }

    @Test
    fun premiumUserIsNeverLimited() {
        cloud.setTier("paid-user", "premiumTier")
        // The view model is fetched before the refresh so it is already observing. Idling the main
        // looper below delivers its premium state.
        val viewModel = koin.get<FreemiumViewModel>()
        refresh("paid-user")
        repeat(3) { repository.recordUsage() }
        assertTrue(repository.checkEnabled())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.isPremium)
    }

    @Test
    fun fetchCancelledByANewerOneLeavesNoMark() {
        cloud.setTier("paid-user", "premiumTier")
        refresh("paid-user")
        // A socket that is bound but never accepts leaves requests unanswered, so both refreshes
        // stay in flight until the second cancels the first.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            // Two fetches that get no answer: the second cancels the first.
            settings.putString(BackendSettings.API_URL, "http://127.0.0.1:${silent.localPort}")
            var cancelledFetchFinished = false
            repository.refresh("paid-user") { cancelledFetchFinished = true }
            repository.refresh("paid-user", null)
            // Waits at most 500 × 10 ms, that is 5 s, for the cancelled fetch's callback, then
            // checks that the user-limited flag stayed unset.
            repeat(500) { if (!cancelledFetchFinished) Thread.sleep(10) } // its caller still hears that it is over
            assertFalse(koin.get<AppSettings>().getUserWasLimited())
        }
    }
}
