// Stand-ins for the kotlinx.coroutines internals that coroutine/context/ThreadContexts.kt (a copy of kotlinx
// internal/ThreadContext.kt) uses: Symbol (internal in kotlinx) and ThreadState (private in kotlinx).
// Only the members ThreadContexts uses.
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}

class ThreadState(val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    private var i = 0

    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[i] = value
        @Suppress("UNCHECKED_CAST")
        elements[i++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (k in elements.indices.reversed()) {
            elements[k]!!.restoreThreadContext(context, values[k])
        }
    }
}
