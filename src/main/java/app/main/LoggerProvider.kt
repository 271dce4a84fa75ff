package app.main

/**
 * Supplies the logger tagged "MainScreenLogger" whenever it is invoked.
 */
internal object LoggerProvider : Function0<sf.a_2> {
    override fun invoke(): sf.a_2 {
        return sf.b_2.b("MainScreenLogger")
    }
}
