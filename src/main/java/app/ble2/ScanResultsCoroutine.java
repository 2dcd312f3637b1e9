/*
 * Coroutine body that BleScanCallback launches after each scan result. It copies the callback's
 * device map values into a new list, sorts the list with RssiComparator in mode 4 and sets it on
 * the callback's LiveData. apply builds a fresh instance for the given continuation and runs it
 * immediately.
 */
package app.ble2;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import sorting.RssiComparator;

import function.BinaryFunction;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import app.coroutine.internal.SuspendBlock;

import kotlin.ResultKt;

public final class ScanResultsCoroutine extends SuspendBlock implements BinaryFunction {

    public final BleScanCallback callback;

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ScanResultsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // The first call creates the lazy LiveData. setValue must run on the main thread, which is
        // why BleScanCallback launches this on the main dispatcher.
        MutableLiveData value = (MutableLiveData)this.callback.state.getValue();

        // publish the found devices, sorted, as the new scan state
        ArrayList arrayList = new ArrayList(this.callback.devices.values());

        // Sorting a copy leaves the callback's map untouched.
        Collections.sort(arrayList, new RssiComparator(4));
        value.setValue(arrayList);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanResultsCoroutine(this.callback, continuation);
    }

    public ScanResultsCoroutine(BleScanCallback bleScanCallback, Continuation continuation) {
        super(continuation);

        this.callback = bleScanCallback;
    }
}
