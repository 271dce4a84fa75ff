/*
 * Holds one snapshot of alarm state; the two flags classify it by highestAlarmType, 1 as warning
 * and 2 as critical.
 */
package app.viewmodel

import app.alarm.Alarm

data class AlarmViewState(
    val isAlarmActive: Boolean,
    val highestAlarmType: Int,
    val numberOfActiveAlarms: Int,
    val activeAlarms: List<Alarm>,
) {
    val isWarningAlarm: Boolean = isAlarmActive && highestAlarmType == 1
    val isCriticalAlarm: Boolean = isAlarmActive && highestAlarmType == 2
}
