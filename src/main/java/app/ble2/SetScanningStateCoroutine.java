/*
 * Coroutine body that sets ScanManager.scanningState to 2, marking an active scan, and completes
 * with Unit. apply makes a fresh instance for the continuation and runs it at once without
 * suspending.
 */
package app.ble2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import function.BinaryFunction;

import kotlin.Unit;

import app.coroutine.internal.SuspendBlock;

import kotlin.ResultKt;

public final class SetScanningStateCoroutine extends SuspendBlock implements BinaryFunction {

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((SetScanningStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each observer attached through RegisterScanCoroutine receives this value while its
        // lifecycle owner is active.
        ScanManager.scanningState.setValue(new Integer(2));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetScanningStateCoroutine(continuation);
    }

    public SetScanningStateCoroutine(Continuation continuation) {
        super(continuation);
    }
}
