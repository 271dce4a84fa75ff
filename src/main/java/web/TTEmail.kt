package web

import app.model.Game

interface TTEmail {
    /** Asks the backend to e-mail the signed-in user the game's setup guide: null once sent, else the error code. */
    suspend fun requestSetupGuide(game: Game): Int?
}
