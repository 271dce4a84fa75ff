package storage

import app.R
import app.model.Game
import app.session.GameSessionProvider
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/** The games shipped with the app: F1 23 and F1 22, which it records, and the other games, which it can't. */
class StorageImpl : GameSessionProvider {
    /**
     * Listed in display order. Ids 1 and 2 match InstructionSetSelector, so id 3 gets no
     * instructions.
     */
    private val games = listOf(
        Game(2, "f1_23", StringResource(R.string.game_f1_23), StringResource(R.string.game_f1_23), ImageResource(R.drawable.game_f1_23), true),
        Game(1, "f1_22", StringResource(R.string.game_f1_22), StringResource(R.string.game_f1_22), ImageResource(R.drawable.game_f1_22), true),
        Game(3, "other", StringResource(R.string.game_other), StringResource(R.string.game_other_short), ImageResource(R.drawable.game_other), false),
    )

    override fun games(): List<Game> = games

    /**
     * Null for an unknown id; the ids in the list are distinct, so at most one game matches.
     */
    override fun findGame(gameId: Int): Game? = games.firstOrNull { it.id == gameId }
}
