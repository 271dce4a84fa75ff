package app.main

/**
 * Yields the logger for the given id on each call.
 */
internal class LoggerById(private val id: Int) : Function0<sf.a_2> {
    override fun invoke(): sf.a_2 {
        return sf.b_2.b(this.id)
    }
}
