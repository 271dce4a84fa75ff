package app.receiver

import app.netthread.CMNetThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs the telemetry receiver for DataReceptionManagerImpl. [refresh] starts it when it isn't running: a new
 * [CMNetThread] (which binds the UDP port; a thread can't be restarted) with its uploader; [reset] shuts the
 * uploader down and stops the thread, which frees the port.
 */
class ExternalDataReceiver(private val newThread: () -> CMNetThread) {
    private val mutex = Mutex()
    private var thread: CMNetThread? = null

    suspend fun refresh() = mutex.withLock {
        if (thread != null) return@withLock
        val started = newThread().also { it.start() }
        thread = started
        started.restartProducer()
    }

    suspend fun reset() = mutex.withLock {
        val running = thread ?: return@withLock
        thread = null
        running.shutdownProducer()
        running.close()
        // The socket is released only once the thread has left its blocking receive.
        withContext(Dispatchers.IO) { running.join() }
    }
}
