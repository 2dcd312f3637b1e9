/*
 * Holds the suspended state of a coroutine scan in DeviceListAdapter: label tracks the resume
 * point and scanner keeps the adapter across suspension.
 */
package ble.scan;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for DeviceListAdapter.scanDevices
public final class ScanContinuation extends ContinuationImpl {
    public Object result;
    public DeviceListAdapter scanner;
    public int label;
    public final DeviceListAdapter owner;

    public ScanContinuation(DeviceListAdapter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, the convention Kotlin
        // coroutine state machines use to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanDevices(null, this);
    }
}
