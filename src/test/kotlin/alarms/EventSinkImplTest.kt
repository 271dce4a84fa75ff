/*
 * Raises alarms on an EventSinkImpl built from a system time source and the app's settings, and
 * checks what an AlarmViewModel subscribed to type 2 sees. The main looper is idled before the
 * asserts, so queued updates reach the view model first.
 */
package alarms

import android.os.Looper
import app.alarm.Alarm
import app.freemium.AppSettings
import app.freemium.SystemTimeSource
import app.viewmodel.AlarmViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventSinkImplTest {
    @Test
    fun raisedAlarmsReachTheAlarmViewStateOfTheirType() {
        val sink = EventSinkImpl(SystemTimeSource(), GlobalContext.get().get<AppSettings>())
        val critical = AlarmViewModel(sink, 2)
        sink.setAlarm(2, 1)
        // The repeated (2, 1) is expected to leave one alarm in the list, not two.
        sink.setAlarm(2, 1)
        sink.setAlarm(1, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Alarm(2, 1)), critical.uiState.value.activeAlarms)
        assertTrue(critical.uiState.value.isCriticalAlarm)
        assertEquals(1, sink.countActiveAlarms(1))
    }
}
