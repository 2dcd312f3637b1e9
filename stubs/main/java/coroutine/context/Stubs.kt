// Stand-ins for the kotlinx.coroutines internals that coroutine/context/ThreadContexts.kt (a copy of kotlinx
// internal/ThreadContext.kt) uses: Symbol (internal in kotlinx) and ThreadState (private in kotlinx).
// Only the members ThreadContexts uses. EventNames further down stands in for analytics tables.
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

// EventNames: the Firebase Analytics connector's event-name tables (source names and their translations) that
// analytics/EventForwarder.java reads; they exist nowhere. Left empty here.
object EventNames {
    @JvmField
    val source: Array<String> = arrayOf()

    @JvmField
    val target: Array<String> = arrayOf()
}
