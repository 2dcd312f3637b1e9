// Stand-ins for the library internals that the merged copies in app/support/ViewModelUtilsKt.kt
// name: lifecycle-viewmodel-savedstate's internal SavedStateHandlesProvider / SavedStateHandlesVM /
// SavedStateHandleAttacher, lifecycle-viewmodel's internal InitializerViewModelFactory, and
// kotlinx-coroutines' internal DispatchedTask / DispatchedContinuation / thread-context helpers.
// The real ones cannot be named from Kotlin outside their modules. Only the uncalled
// createSavedStateHandle / enableSavedStateHandles / getSavedStateHandlesVM / dispatchResume use them.
package app.support.internal

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SavedStateHandlesVM : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}

class SavedStateHandlesProvider(
    val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    var restored = false
    var restoredState: Bundle? = null
    val viewModel: SavedStateHandlesVM by lazy {
        ViewModelProvider(viewModelStoreOwner).get(SavedStateHandlesVM::class.java)
    }

    /**
     * Gives an empty Bundle; the library's provider puts restoredState and each handle's saved
     * state into it.
     */
    override fun saveState(): Bundle = Bundle()
}

class SavedStateHandleAttacher(private val provider: SavedStateHandlesProvider) : LifecycleEventObserver {
    /**
     * Does nothing; the library's attacher expects ON_CREATE, stops observing and restores the
     * provider's state.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory by ViewModelProvider.Factory.from(*initializers)

abstract class DispatchedTask<in T> {
    abstract fun takeState(): Any?
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? Throwable)
    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T
}

abstract class DispatchedContinuation<in T>(
    val continuation: Continuation<@UnsafeVariance T>,
    val countOrElement: Any
) : DispatchedTask<T>(), Continuation<T>

val NO_THREAD_ELEMENTS = Any()

fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = NO_THREAD_ELEMENTS

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {}

class UndispatchedCompletion {
    fun clearThreadContext(): Boolean = true
}

fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? = null
