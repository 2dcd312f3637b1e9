/*
 * Coroutine block that, when run, detaches every observer the given lifecycle owner registered on
 * the adapter's selectedDevice LiveData. apply creates a fresh instance for the supplied scope and
 * continuation and runs it at once. The block therefore completes without suspending and returns
 * Unit.
 */
package ble.scan;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import app.coroutine.internal.SuspendBlock;

import function.BinaryFunction;

public final class ScanSuspendLambda extends SuspendBlock implements BinaryFunction {
    public final DeviceListAdapter scanner;
    public final LifecycleOwner lifecycleOwner;


    public ScanSuspendLambda(DeviceListAdapter scanner, LifecycleOwner lifecycleOwner,
                      Continuation continuation) {
        super(continuation);
        this.scanner = scanner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ScanSuspendLambda lambda = (ScanSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure result, so removeObservers runs only on
        // success.
        ResultKt.throwOnFailure(obj);
        scanner.selectedDevice.removeObservers(lifecycleOwner);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument plays no part; only the captured adapter and lifecycle owner are
        // copied into the new instance.
        return new ScanSuspendLambda(scanner, lifecycleOwner, completion);
    }
}
