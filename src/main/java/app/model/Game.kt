package app.model

/**
 * The model keeps both an Int id and a String backEndId for each game.
 */
data class Game (
    val id: Int,
    val backEndId : String,
    val name: n9.d_2,
    val shortName: n9.d_2,
    val image: n9.c_2,
    val recordingSupportedByApp : Boolean
)
