package app.alarm

/** An alarm raised for a game (1 = F1 22, 2 = F1 23); type 1 warns, type 2 is critical. */
data class Alarm(val type: Int, val game: Int)
