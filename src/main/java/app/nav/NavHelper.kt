/*
 * Holds independent helpers: a lazily built instance cache, fragment NavController lookup,
 * continuation interception and creation, an Oreo check, a Source wrapper and a byte escaper. Only
 * instanceCache is shared state, and getInstance alone creates and reads it.
 */
package app.nav

import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.cache.Cache
import app.coroutine.BaseContinuationImpl
import kotlin.coroutines.Continuation
import app.coroutine.ContinuationImpl
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import function.BinaryFunction
import app.wrap.Source
import app.wrap.SourceWrapper
import com.google.android.gms.internal.measurement.x4_2

/**
 * Stays null until the first getInstance call creates it.
 */
@JvmField
var instanceCache: Cache? = null

/**
 * Synchronized so concurrent first calls create a single Cache; the looked-up value is cast to
 * CachedInstance.
 */
@Synchronized
fun getInstance(key: InstanceKey?): CachedInstance {
    if (instanceCache == null) {
        instanceCache = Cache(2)
    }
    return instanceCache!!.get(key) as CachedInstance
}

fun findNavController(fragment: Fragment): NavController {
    var findFragment: Fragment? = fragment
    // Walks from the fragment up through its parents, checking each one and then the primary
    // navigation fragment of its parent manager.
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navController
        }
        val nhf = findFragment.parentFragmentManager.primaryNavigationFragment
        if (nhf is NavHostFragment) {
            return nhf.navController
        }
        findFragment = findFragment.parentFragment
    }

    // Try looking for one associated with the view instead, if applicable
    val view = fragment.view
    if (view != null) {
        return Navigation.findNavController(view)
    }

    // Try the dialog's decor view if this is a DialogFragment
    if (fragment is DialogFragment) {
        val parentDialog = fragment.dialog
        if (parentDialog != null && parentDialog.window != null) {
            return Navigation.findNavController(parentDialog.window!!.decorView)
        }
    }
    // Otherwise, throw an exception
    throw IllegalStateException("Fragment $fragment does not have a NavController set")
}

/**
 * Returns a ContinuationImpl's interceptor-wrapped form, computed once and stored in its
 * intercepted field; other continuations come back unchanged.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    if (this !is ContinuationImpl) {
        return this
    } else {
        var cb = intercepted
        if (cb == null) {
            val initial = context!![ContinuationInterceptor]
            cb = if (initial != null) {
                (initial as CoroutineDispatcher).interceptContinuation(this)
            } else {
                // With no interceptor in the context, the continuation itself is stored, so the
                // lookup is not repeated.
                this
            }
            intercepted = cb
        }
        return cb
    }
}

/**
 * block must be a BaseContinuationImpl; create builds a continuation bound to receiver and
 * completion.
 */
fun invokeCoroutine(receiver: Any?, completion: Continuation<Any?>, block: BinaryFunction): Continuation<Any?> {
    return (block as BaseContinuationImpl).create(receiver, completion)
}

/**
 * True on API level 26 (Oreo) and later.
 */
fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun Source.wrapNonNull(): SourceWrapper {
    return SourceWrapper(this)
}

/**
 * Renders bytes as C-style escaped text: named escapes for control and quote characters, printable
 * ASCII as is, anything else as a backslash and three octal digits.
 */
fun escapeBytes(bytes: x4_2): String {
    val builder = StringBuilder(bytes.k())
    for (i in 0..<bytes.k()) {
        // toInt sign-extends, so bytes above 0x7F become negative and fall through to the octal
        // branch.
        val b = bytes.h(i).toInt()
        when (b) {
            0x07 -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\t'.code -> builder.append("\\t")
            '\n'.code -> builder.append("\\n")
            0x0b -> builder.append("\\v")
            0x0c -> builder.append("\\f")
            '\r'.code -> builder.append("\\r")
            '\''.code -> builder.append("\\'")
            '\"'.code -> builder.append("\\\"")
            '\\'.code -> builder.append("\\\\")
            else -> {
                // Only printable ASCII characters are printed as-is.
                if (b >= ' '.code && b <= '~'.code) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // 48 is '0'; masking the top digit to two bits keeps exactly three digits even
                    // for negative values, e.g. 0x1B gives \033 and -1 gives \377.
                    builder.append((48 + (b ushr 6 and 3)).toChar())
                    builder.append((48 + (b ushr 3 and 7)).toChar())
                    builder.append((48 + (b and 7)).toChar())
                }
            }
        }
    }
    return builder.toString()
}
