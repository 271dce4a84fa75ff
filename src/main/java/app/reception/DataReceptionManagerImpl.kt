/*
 * Forwards data-reception and auth lifecycle calls to the external data receiver, the user
 * repository and the game session statistics, each run on Dispatchers.Default under one shared
 * supervisor job. Startup hands this object to the repository's listenForAuthChanges. On signedIn
 * the receiver is reset and then refreshed, while the other auth events only reset it. Shutdown
 * stops the repository and resets the receiver before cancelling the job's children.
 */
package app.reception

import app.freemium.DataReceptionManager
import app.model.AuthSessionSink
import app.model.UserRepository
import app.receiver.ExternalDataReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import telemetry.session.GameSessionStatistics
import kotlin.coroutines.CoroutineContext

class DataReceptionManagerImpl(
    private val externalDataReceiver: ExternalDataReceiver,
    private val userRepository: UserRepository,
    private val gameSessionStatistics: GameSessionStatistics
) : DataReceptionManager, AuthSessionSink {
    /**
     * Because this is a SupervisorJob, a failing child cancels neither it nor its other children,
     * so later calls can still run under it.
     */
    private val supervisorJob = SupervisorJob()
    private val provideJob: CoroutineContext = Dispatchers.Default + supervisorJob

    override suspend fun onDataReceptionRequired() {
        withContext(provideJob) {
            externalDataReceiver.refresh()
            // Ends a game session that has had no packet for its timeout.
            gameSessionStatistics.checkTimeout()
        }
    }

    override suspend fun signedIn() {
        withContext(provideJob) {
            // Reset comes before refresh, so the refresh after a sign-in starts from the
            // receiver's cleared state.
            externalDataReceiver.reset()
            externalDataReceiver.refresh()
        }
    }

    override suspend fun sessionExpired() {
        withContext(provideJob) {
            externalDataReceiver.reset()
        }
    }

    override suspend fun signedOut() {
        withContext(provideJob) {
            externalDataReceiver.reset()
        }
    }

    override suspend fun userDeleted() {
        withContext(provideJob) {
            externalDataReceiver.reset()
        }
    }

    override suspend fun startup() {
        withContext(provideJob) {
            userRepository.listenForAuthChanges(this@DataReceptionManagerImpl)
        }
    }

    override suspend fun shutdown() {
        withContext(provideJob) {
            userRepository.shutdown()
            externalDataReceiver.reset()
        }
        // Ends the auth listener of startup, which runs under the supervisor job, not under its caller.
        supervisorJob.cancelChildren()
    }
}
