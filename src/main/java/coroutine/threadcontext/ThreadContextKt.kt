/*
 * Applies a coroutine context's ThreadContextElements to the current thread and later undoes them.
 * updateThreadContext returns a state, which restoreThreadContext needs back for the same context:
 * the noThreadElements marker, the single element's own saved value, or a ThreadState that holds
 * every element with its value.
 */
package coroutine.threadcontext

import app.marker.NamedMarker
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Compared with ===, so restoring a context with no elements returns at once.
 */
@JvmField
internal val noThreadElements = NamedMarker("NO_THREAD_ELEMENTS", 1)

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // restore in reverse order of update
        for (index in oldState.elements.indices.reversed()) {
            val element = oldState.elements[index]
            element.restoreThreadContext(context, oldState.values[index])
        }
        return
    }

    // the only thread context element of the context
    @Suppress("UNCHECKED_CAST")
    val threadElement = context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: element as? ThreadContextElement<*>
    } as ThreadContextElement<Any?>
    // Here oldState is the value this one element returned from its own updateThreadContext.
    threadElement.restoreThreadContext(context, oldState)
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
    @Suppress("NAME_SHADOWING")
    var oldState = oldState
    if (oldState == null) {
        // yields 0, the single thread context element, or the number of such elements
        oldState = context.fold<Any>(0) { countOrElement, element ->
            if (element is ThreadContextElement<*>) {
                // The count runs 0, then the first element itself, then 2, then 3. For example,
                // three elements end at 3, while a single element is returned as is.
                val count = countOrElement as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                countOrElement
            }
        }
    }
    if (oldState == 0) return noThreadElements
    if (oldState is Int)
        // A second pass in the same fold order stores each element beside the value it returned,
        // at the same index, so restore can undo them in reverse.
        return context.fold(ThreadState(context, oldState)) { state, element ->
            if (element is ThreadContextElement<*>) {
                state.values[state.index] = element.updateThreadContext(state.context)
                @Suppress("UNCHECKED_CAST")
                state.elements[state.index++] = element as ThreadContextElement<Any?>
            }
            state
        }
    @Suppress("UNCHECKED_CAST")
    return (oldState as ThreadContextElement<Any>).updateThreadContext(context)
}
