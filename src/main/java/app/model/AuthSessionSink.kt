package app.model

/** Receives the auth events that UserRepository.listenForAuthChanges reports. */
interface AuthSessionSink {
    /**
     * All four suspend, so an implementation may do I/O before returning.
     */
    suspend fun signedIn()

    suspend fun sessionExpired()

    suspend fun signedOut()

    suspend fun userDeleted()
}
