// Stand-ins for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl and ContinuationImpl,
// which are internal to the Kotlin stdlib and cannot be named from Kotlin code. Only the uncalled
// copies of intercepted() and createCoroutineUnintercepted() in app/nav/NavHelper.kt use them.
package app.coroutine

import kotlin.coroutines.Continuation

abstract class BaseContinuationImpl : Continuation<Any?> {
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

abstract class ContinuationImpl : BaseContinuationImpl() {
    var intercepted: Continuation<Any?>? = null
}
