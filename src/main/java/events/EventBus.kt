/*
 * Dispatches events to handlers that are grouped by event definition, with each group held in a
 * lock-free linked list. raise walks the list for the given definition and calls every handler
 * node with the parameter. It rethrows the first failure only after all handlers have run.
 */
package events

import io.ktor.events.EventDefinition
import io.ktor.utils.io.InternalAPI
import io.ktor.util.collections.CopyOnWriteHashMap
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalAPI::class, InternalCoroutinesApi::class)
class EventBus {
    private class HandlerNode(
        val handler: (Any) -> Unit
    ) : LockFreeLinkedListNode(), DisposableHandle {
        /**
         * Unlinking the node keeps it from receiving later raises.
         */
        override fun dispose() {
            remove()
        }
    }

    private val handlers = CopyOnWriteHashMap<EventDefinition<*>, LockFreeLinkedListHead>()

    @Suppress("UNCHECKED_CAST")
    fun <T> raise(definition: EventDefinition<T>, param: T) {
        var exception: Throwable? = null
        handlers[definition]?.let { handlers ->
            var node = handlers.next as LockFreeLinkedListNode
            // The list is circular, so reaching the head again ends the walk; a definition with no
            // entry runs no handlers.
            while (node != handlers) {
                if (node is HandlerNode) {
                    try {
                        (node.handler as (T) -> Unit).invoke(param)
                    } catch (t: Throwable) {
                        // Later failures are attached to the first one as suppressed
                        exception?.addSuppressed(t) ?: run { exception = t }
                    }
                }
                node = node.nextNode
            }
        }
        exception?.let { throw it }
    }
}
