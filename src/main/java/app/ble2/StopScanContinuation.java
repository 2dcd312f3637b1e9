/*
 * Keeps the suspended state of BluetoothScanner.removeStatusObserver: the scanner and key, along
 * with label and result. Resuming stores the result, sets the label's sign bit and calls
 * removeStatusObserver again with this continuation.
 */
package app.ble2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopScanContinuation extends ContinuationImpl {
    public BluetoothScanner manager;
    public String key;
    public Object result;
    public int label;

    public final BluetoothScanner outer;

    public StopScanContinuation(BluetoothScanner deviceLookup, Continuation continuation) {
        super(continuation);
        this.outer = deviceLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.outer.removeStatusObserver(null, this);
    }
}
