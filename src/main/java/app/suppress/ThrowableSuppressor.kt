/*
 * Adds suppressed exceptions through a reflective Method looked up once, and supplies a
 * thread-local random source; both methods are open, so subclasses can replace either.
 */
package app.suppress

import java.lang.reflect.Method
import app.random.ThreadLocalRandomSource
import kotlin.random.Random

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, the ?. call makes this do nothing rather than
        // throw.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = ThreadLocalRandomSource()

    // looks up Throwable's suppression methods once
    private object ReflectionCache {
        // Matched by name and a last parameter of type Throwable; null when Throwable has no such
        // public method.
        val addSuppressedMethod: Method? = Throwable::class.java
            .methods
            .find { it.name == "addSuppressed" && (it.parameterTypes.lastOrNull() == Throwable::class.java) }

        val getSuppressedMethod: Method? = Throwable::class.java
            .methods
            .find { it.name == "getSuppressed" }
    }
}
