/*
 * Keeps a StateFlow of active alarms for one alarm type. The flow is rebuilt each time the
 * repository's active-count or last-timestamp flow emits. observeAlarms starts from init in
 * viewModelScope. combine waits until both flows have emitted once. After that, every emission
 * re-queries the repository for this type's count and list, then writes a new AlarmViewState
 * through update.
 */
package app.viewmodel

import app.alarm.Alarm
import alarms.AlarmsRepository
import app.model.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlarmViewModel(
    private val alarmsRepository: AlarmsRepository,
    private val alarmType: Int,
) : BaseViewModel() {
    /**
     * Collectors see this empty state until the first combined emission arrives.
     */
    private val _uiState = MutableStateFlow(AlarmViewState(
        isAlarmActive = false,
        highestAlarmType = 0,
        numberOfActiveAlarms = 0,
        activeAlarms = emptyList(),
    ))
    val uiState: StateFlow<AlarmViewState> = _uiState

    init {
        observeAlarms()
    }

    private fun observeAlarms() {
        viewModelScope.launch {
            // The paired values only trigger a refresh; the collect block ignores them and reads
            // fresh data from the repository.
            combine(
                alarmsRepository.observeActiveCount(),
                alarmsRepository.observeLastTimestamp()
            ) { count, timestamp -> Pair(count, timestamp) }
                .collect {
                    _uiState.update { state ->
                        val numberOfActiveAlarms = alarmsRepository.countActiveAlarms(alarmType)
                        val isAlarmActive = numberOfActiveAlarms > 0
                        // The list is fetched only when the count is above zero, so a zero count
                        // always gives an empty list.
                        val activeAlarms = if (isAlarmActive) {
                            alarmsRepository.getActiveAlarms(alarmType)
                        } else {
                            emptyList<Alarm>()
                        }
                        // For types 1, 2, 0 this becomes 2 after the second alarm; with no active
                        // alarms it stays 0.
                        var highestAlarmType = 0
                        if (isAlarmActive) {
                            for (alarm in activeAlarms) {
                                if (alarm.type > highestAlarmType) {
                                    highestAlarmType = alarm.type
                                }
                                // Stop once the highest alarm level has been reached
                                if (highestAlarmType >= 2) break
                            }
                        }

                        state.copy(
                            isAlarmActive = isAlarmActive,
                            highestAlarmType = highestAlarmType,
                            numberOfActiveAlarms = numberOfActiveAlarms,
                            activeAlarms = activeAlarms,
                        )
                    }
                }
        }
    }
}
