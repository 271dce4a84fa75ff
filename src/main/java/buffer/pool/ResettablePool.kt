/*
 * Abstract ObjectPool base whose recycle and dispose are no-ops; close defers to ObjectPool's own.
 */
package buffer.pool

import io.ktor.utils.io.pool.ObjectPool

abstract class ResettablePool<T : Any> : ObjectPool<T> {
    override fun recycle(instance: T) {}
    override fun dispose() {}
    override fun close() {
        super.close()
    }
}
