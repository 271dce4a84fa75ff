package app.gameselection

import app.freemium.AppSettings
import app.model.BaseViewModel
import app.session.GameSessionProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GameSelectionViewModel(gameSessionProvider: GameSessionProvider, appSettings: AppSettings) : BaseViewModel() {
    val state: StateFlow<GameSelectionState> = MutableStateFlow(
        GameSelectionState(
            isEditing = appSettings.hasConfiguredGames(),
            gameId = -1,
            highlightedGameIds = gameSessionProvider.games().map { it.id }.filter(appSettings::hasGame),
            secondaryGameIds = emptyList(),
        )
    )
}
