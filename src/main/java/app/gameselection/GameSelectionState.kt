package app.gameselection

/**
 * The game list's selection: [gameId] is the selected game (-1: none), [highlightedGameIds] the games already
 * configured; with some configured the list edits them.
 */
data class GameSelectionState(
    val isEditing: Boolean,
    val gameId: Int,
    val highlightedGameIds: Collection<Int>,
    val secondaryGameIds: Collection<Int>,
)
