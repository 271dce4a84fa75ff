/*
 * Holds a value weakly; referent turns null once cleared or collected.
 */
package net.quavotia

import java.lang.ref.WeakReference

class WeakHolder<T : Any>(r: T) {
    private val reference: WeakReference<T> = WeakReference(r)

    fun clearReferent() = reference.clear()
    val referent: T? get() = reference.get()
}
