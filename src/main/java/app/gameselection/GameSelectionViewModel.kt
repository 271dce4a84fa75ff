package app.gameselection

import app.freemium.AppSettings
import app.model.BaseViewModel
import app.session.GameSessionProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import telemetry.session.GameSessionStatistics

/**
 * The selection follows the game whose session is recorded (-1: none); the configured games are read again on each
 * change of it and whenever a screen starts collecting.
 */
class GameSelectionViewModel(
    private val gameSessionProvider: GameSessionProvider,
    private val appSettings: AppSettings,
    statistics: GameSessionStatistics,
) : BaseViewModel() {
    /**
     * The initial value is computed at once, so state holds a selection before anyone collects.
     * WhileSubscribed() stops the upstream when the last collector leaves and restarts it on the
     * next one.
     */
    val state: StateFlow<GameSelectionState> = statistics.stateFlow.map(::selection)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), selection(statistics.stateFlow.value))

    /**
     * Settings are read on each call, so a game added while the session id stays unchanged shows
     * only on the next emission or subscription.
     */
    private fun selection(gameId: Int) = GameSelectionState(
        isEditing = appSettings.hasConfiguredGames(),
        gameId = gameId,
        highlightedGameIds = gameSessionProvider.games().map { it.id }.filter(appSettings::hasGame),
        secondaryGameIds = emptyList(),
    )
}
