package app.receiver

import app.netthread.CMNetThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs the telemetry receiver for DataReceptionManagerImpl. [refresh] starts it when it isn't running: a new
 * [CMNetThread] (which binds the UDP port; a thread can't be restarted) with its uploader; [reset] stops the
 * thread, which frees the port, then shuts its uploader down. A thread that has died is replaced on the next refresh.
 */
class ExternalDataReceiver(private val newThread: () -> CMNetThread) {
    /**
     * Serialises refresh and reset, so neither sees the other half done.
     */
    private val mutex = Mutex()
    private var thread: CMNetThread? = null

    suspend fun refresh() = mutex.withLock {
        // A live thread is kept; a dead or missing one is replaced.
        if (thread?.isAlive == true) return@withLock
        // While another program holds the port, the receiver stays off until the next refresh.
        val started = try { newThread() } catch (e: Exception) { return@withLock }.also { it.start() }
        // Set only once started, so a failed construction leaves the previous value.
        thread = started
        // The uploader restarts only after the thread runs.
        started.restartProducer()
    }

    suspend fun reset() = mutex.withLock {
        // Nothing running: reset does nothing.
        val running = thread ?: return@withLock
        // Cleared first, so a later refresh builds a new thread.
        thread = null
        running.close()
        // The socket is released only once the thread has left its blocking receive; the uploader is shut down
        // after that, so no packet reaches it once its worker is gone.
        withContext(Dispatchers.IO) { running.join() }
        running.shutdownProducer()
    }
}
