package buffer.pool

/**
 * Subclasses get empty release and create hooks and only override what they need.
 */
abstract class ResettablePool<T : Any> : Pool<T> {
    override fun onRelease(instance: T) {}
    override fun onCreate() {}
    override fun close() {
        // Closing hands the pool to the shared disposal helper.
        Pool.PoolHelper.dispose(this)
    }
}
