/*
 * Subclasses pass only their completion and supply create and invokeSuspend themselves, as
 * SuspendCall and PermissionRequestCoroutine do.
 */
package app.coroutine.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda for a `suspend CoroutineScope.() -> Unit` body (arity 2), built from its
 * completion alone.
 */
public abstract class SuspendBlock extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendBlock(Continuation completion) {
        super(2, completion);
    }
}
