/*
 * Saves the state of BluetoothScanner.addStatusObserver across a suspension: the scanner, the
 * lifecycle owner, the key and the observer, together with the label and the resume result. On
 * resume it stores the result, flags the label and calls addStatusObserver again with itself.
 */
package app.ble2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartScanContinuation extends ContinuationImpl {
    public BluetoothScanner manager;
    public LifecycleOwner owner;
    public String key;
    public Observer value;
    public Object result;
    public int label;
    public final BluetoothScanner outer;

    public StartScanContinuation(BluetoothScanner deviceLookup, Continuation continuation) {
        super(continuation);

        this.outer = deviceLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.outer.addStatusObserver(null, null, null, this);
    }
}
