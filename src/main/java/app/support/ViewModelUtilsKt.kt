/*
 * Supplies static helpers for view models and a few unrelated utilities. createSavedStateHandle
 * builds or reuses a SavedStateHandle per view-model key, using a provider that
 * enableSavedStateHandles must have registered earlier, and handles cached in a
 * SavedStateHandlesVM that getSavedStateHandlesVM keeps in the owner's store. The rest covers
 * cursor column lookup, drawables, the user-unlock check, a progress-to-value mapping, resuming a
 * coroutine continuation, and building a lazy view model for a fragment.
 */
@file:JvmName("ViewModelUtilsKt")

package app.support

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.util.Log
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import app.support.internal.SavedStateHandleAttacher
import app.support.internal.SavedStateHandlesProvider
import app.support.internal.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.support.internal.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.savedstate.SavedStateRegistryOwner
import app.support.internal.DispatchedTask
import app.support.internal.DispatchedContinuation
import app.support.internal.NO_THREAD_ELEMENTS
import app.support.internal.restoreThreadContext
import app.support.internal.updateThreadContext
import app.support.internal.updateUndispatchedCompletion
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/**
 * Shared by enableSavedStateHandles, which registers the provider under this key, and
 * createSavedStateHandle, which looks it up and reads its restored bundle.
 */
private const val SAVED_STATE_PROVIDER_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"

/**
 * Anonymous key objects compare by identity, so callers must put values in CreationExtras under
 * these same instances for createSavedStateHandle to find them.
 */
val savedStateRegistryOwnerKey = object : CreationExtras.Key<SavedStateRegistryOwner> {}

val viewModelStoreOwnerKey = object : CreationExtras.Key<ViewModelStoreOwner> {}

val defaultArgsKey = object : CreationExtras.Key<Bundle> {}

/**
 * Throws IllegalArgumentException when the registry owner, store owner or VIEW_MODEL_KEY is
 * absent; defaultArgs may be null.
 */
fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle {
    val savedStateRegistryOwner = extras[savedStateRegistryOwnerKey]
        ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
    val viewModelStoreOwner = extras[viewModelStoreOwnerKey]
        ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
    val defaultArgs = extras[defaultArgsKey]
    val key = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]
        ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
    val provider = savedStateRegistryOwner.savedStateRegistry
        .getSavedStateProvider(SAVED_STATE_PROVIDER_KEY) as? SavedStateHandlesProvider
        ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
    // The cache lives in a view model, so a second call with the same key returns the same handle
    // for as long as the owner's store keeps it.
    val handles = viewModelStoreOwner.getSavedStateHandlesVM().handles
    var handle = handles[key]
    if (handle == null) {
        // The restored bundle is consumed from the registry once, and the restored flag stops
        // later misses from consuming it again.
        if (!provider.restored) {
            provider.restoredState = provider.savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_PROVIDER_KEY)
            provider.restored = true
            // reading the view model forces its creation
            provider.viewModel
        }
        // Each key's bundle is removed once used, and an empty bundle is dropped; with saved keys
        // "a" and "b", creating "a" removes it, then creating "b" empties the bundle and
        // restoredState becomes null.
        val restoredState = provider.restoredState?.getBundle(key)
        provider.restoredState?.remove(key)
        if (provider.restoredState?.isEmpty == true) {
            provider.restoredState = null
        }
        handle = SavedStateHandle.createHandle(restoredState, defaultArgs)
        handles[key] = handle
    }
    return handle
}

/**
 * Fails with IllegalArgumentException after CREATED; calling it twice registers once, and a
 * receiver that is not a ViewModelStoreOwner makes the cast throw.
 */
fun SavedStateRegistryOwner.enableSavedStateHandles() {
    val currentState = lifecycle.currentState
    require(currentState == Lifecycle.State.INITIALIZED || currentState == Lifecycle.State.CREATED)

    if (savedStateRegistry.getSavedStateProvider(SAVED_STATE_PROVIDER_KEY) == null) {
        val provider = SavedStateHandlesProvider(savedStateRegistry, this as ViewModelStoreOwner)
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_PROVIDER_KEY, provider)
        lifecycle.addObserver(SavedStateHandleAttacher(provider))
    }
}

/**
 * The provider returns the instance already stored under this fixed key, so every call on one
 * owner shares one SavedStateHandlesVM.
 */
fun ViewModelStoreOwner.getSavedStateHandlesVM(): SavedStateHandlesVM {
    val initializers = ArrayList<ViewModelInitializer<*>>()
    initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
    val factory = InitializerViewModelFactory(*initializers.toTypedArray())
    return ViewModelProvider(this, factory)
        .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
}

/**
 * Tries the exact name, then the name in backquotes, then on API 25 and older a qualified-name
 * suffix, and throws if none match.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // cursor may have column names with quotes around column names
    index = c.getColumnIndex("`$name`")
    if (index >= 0) {
        return index
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
        // match qualified names such as table.column_name or `table.column_name`
        val columnNames = c.columnNames
        val suffix = ".$name"
        val backQuoteSuffix = ".$name`"
        for (i in columnNames.indices) {
            val cName = columnNames[i]
            // The length check needs at least one character before the dot: for name "id",
            // "user.id" or "`user.id`" matches, but ".id" is too short.
            if (cName.length >= name.length + 2 &&
                (cName.endsWith(suffix) || cName[0] == '`' && cName.endsWith(backQuoteSuffix))
            ) {
                return i
            }
        }
    }
    // If the cursor cannot list its columns, the message says "unknown" rather than hiding the
    // missing-column error.
    val availableColumns = try {
        c.columnNames.joinToString(", ")
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: " + availableColumns)
}

fun getDrawable(context: Context, mDrawable: Int): Drawable? {
    return AppCompatDrawableManager.get().getDrawable(context, mDrawable)
}

fun isUserUnlocked(context: Context): Boolean {
    // UserManager.isUserUnlocked exists from API 24; older devices are reported as unlocked.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.getSystemService(UserManager::class.java).isUserUnlocked
    } else {
        true
    }
}

// returns the value whose position matches, or the first value
fun resolveValue(progress: Int): Int {
    // Progress 2 gives 3 and progress 0 gives 1; any progress outside 0 to 5, such as 6 or -1,
    // falls through to 1.
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if (progress == value - 1) return value
    }
    return 1
}

/**
 * The task's state decides between a failure and a success result; without undispatched the
 * continuation resumes directly on the current thread.
 */
fun <T> dispatchResume(task: DispatchedTask<T>, continuation: Continuation<T>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val proposedUpdate = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    if (!undispatched) {
        continuation.resumeWith(proposedUpdate)
        return
    }

    // resume in place, inside the thread context of the wrapped continuation
    val dispatched = continuation as DispatchedContinuation<T>
    val delegate = dispatched.continuation
    val context = delegate.context
    // When updateThreadContext returns the NO_THREAD_ELEMENTS marker no completion is looked up,
    // so the finally block always restores the context.
    val oldValue = updateThreadContext(context, dispatched.countOrElement)
    val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
        delegate.updateUndispatchedCompletion(context, oldValue)
    } else null
    try {
        dispatched.continuation.resumeWith(proposedUpdate)
    } finally {
        // A completion whose clearThreadContext returns false leaves the context unrestored here.
        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
            restoreThreadContext(context, oldValue)
        }
    }
}

/**
 * Reading the value runs the lazy initializer on first access.
 */
fun viewModelStoreOwner(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
    return owner.value
}

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory
): ViewModelLazy<VM> {
    // ViewModelLazy takes the factory before the extras, so the arguments are reordered; nothing
    // is created until value is read.
    return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
}
