/*
 * Coroutine body that sets ScanManager.scanningState to 0, the value this package uses for idle,
 * and completes with Unit. apply creates a new instance bound to the given continuation and runs
 * it immediately.
 */
package app.ble2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import function.BinaryFunction;

import kotlin.Unit;

import app.coroutine.internal.SuspendBlock;

import kotlin.ResultKt;

public final class SetIdleStateCoroutine extends SuspendBlock implements BinaryFunction {

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((SetIdleStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // LiveData.setValue must run on the main thread, so callers need a main-thread scope.
        ScanManager.scanningState.setValue(new Integer(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetIdleStateCoroutine(continuation);
    }

    public SetIdleStateCoroutine(Continuation continuation) {
        super(continuation);
    }
}
