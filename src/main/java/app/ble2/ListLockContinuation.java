/*
 * Carries the suspended state of BluetoothScanner.updateFilters: its label, the resume result, a
 * mutex and a list of items. On resume it stores the result, flags the label and calls
 * updateFilters again with itself.
 */
package app.ble2;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLockContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Mutex mutex;
    public List items;

    public final BluetoothScanner outer;

    public ListLockContinuation(BluetoothScanner deviceLookup, Continuation continuation) {
        super(continuation);

        this.outer = deviceLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.outer.updateFilters(null, this);
    }
}
