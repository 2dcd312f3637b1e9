/*
 * Holds the suspended state of BluetoothScanner.switchScan between resumptions: its label, the
 * result delivered on resume, a mutex and three saved arguments. Resuming records the result and
 * calls switchScan again with this object.
 */
package app.ble2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcquireMutexContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Mutex mutex;
    public Object arg1;
    public Object arg2;
    public Object arg3;

    public final BluetoothScanner outer;

    public AcquireMutexContinuation(BluetoothScanner deviceLookup, Continuation continuation) {
        super(continuation);

        this.outer = deviceLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this call as a re-entry rather than a fresh call.
        this.label |= Integer.MIN_VALUE;

        return this.outer.switchScan(null, null, null, this);
    }
}
