/*
 * Wraps Android string ids as moko StringResources so shared code can resolve them.
 */
package resources

import app.R
import dev.icerock.moko.resources.StringResource

/** The game selection screens' texts. */
object Strings {
    val select_game_to_edit = StringResource(R.string.select_game_to_edit)
    val select_game_to_log = StringResource(R.string.select_game_to_log)
    val other_games_message = StringResource(R.string.other_games_message)
}
