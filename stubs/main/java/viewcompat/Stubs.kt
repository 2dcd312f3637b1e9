// Stand-ins for the androidx.core key-event internals that app/database/KeyEventDispatchCompat.java names under
// the invented package viewcompat; they exist nowhere: KeyEventHandler = KeyEventDispatcher.Component,
// UnhandledKeyEventManager = ViewCompat.UnhandledKeyEventManager, ViewKeyEventHelper = its static part.
// Only the members it uses.
package viewcompat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

interface KeyEventHandler {
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}

class UnhandledKeyEventManager {
    @JvmField
    var lastEvent: WeakReference<KeyEvent>? = null

    @JvmField
    var capturedKeys: SparseArray<WeakReference<View>>? = null

    companion object {
        @JvmField
        val trackedViews = ArrayList<WeakReference<View>>()

        @JvmStatic
        fun onUnhandledKeyEvent(view: View): Boolean = false
    }
}

object ViewKeyEventHelper {
    @JvmField
    val viewMap = WeakHashMap<View, Boolean>()

    @JvmStatic
    fun dispatchBeforeHierarchy(view: View, event: KeyEvent): Boolean = false
}
