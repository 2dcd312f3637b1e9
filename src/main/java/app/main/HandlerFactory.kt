/*
 * Creates Handlers that favor asynchronous message delivery and, once at load, wraps a main-looper
 * Handler as a coroutine dispatcher.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    private val dispatcher: HandlerDispatcher? =
        try {
            // Any Throwable, including reflection errors from createHandler, is swallowed so the
            // object still loads with dispatcher left null.
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }

    // Creates an asynchronous Handler where the platform offers one.
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so invoke takes null as its receiver.
            return method.invoke(null, looper) as Handler
        }
        try {
            val constructor =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            // On older releases the last argument true requests the async variant through this
            // non-public constructor.
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
    }
}
