package app.model

interface UserRepository {
    /**
     * Null stands for no signed-in user.
     */
    suspend fun getLoggedInUser(): User?

    /** Reports the current user and then every auth change to [sink]; returns only when cancelled. */
    suspend fun listenForAuthChanges(sink: AuthSessionSink)

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun shutdown()
}
