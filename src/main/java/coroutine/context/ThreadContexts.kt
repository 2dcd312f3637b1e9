package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object ThreadContexts {
    @JvmField
    val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    // Counts the thread context elements; a single element is passed on as it is
    private val countAll: Function2<Any?, CoroutineContext.Element, Any?> =
        { countOrElement, element ->
            if (element is ThreadContextElement<*>) {
                // Fold result is 0 for no element, the element itself for one, then a count: the
                // second element turns that element into 1 + 1 = 2.
                val inCount = countOrElement as? Int ?: 1
                if (inCount == 0) element else inCount + 1
            } else {
                countOrElement
            }
        }

    // Finds the first thread context element of the context
    private val findOne: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
        { found, element -> found ?: element as? ThreadContextElement<*> }

    // Updates each thread context element and keeps its previous state
    private val updateState: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
        { state, element ->
            if (element is ThreadContextElement<*>) {
                state.append(element, element.updateThreadContext(state.context))
            }
            state
        }

    fun prepareThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        var state = countOrElement
        // A non-null countOrElement is a result kept from an earlier fold, so the fold is skipped.
        if (state == null) state = context.fold(0, countAll)!!
        return when {
            // The identity check holds because an empty fold returns the same boxed 0 it was
            // given.
            state === 0 -> NO_THREAD_ELEMENTS
            state is Int -> context.fold(ThreadState(context, state), updateState)
            else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    /**
     * oldState must be the value prepareThreadContext returned for this same context.
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState is ThreadState) {
            oldState.restore(context)
        } else {
            (context.fold(null, findOne) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }
}
