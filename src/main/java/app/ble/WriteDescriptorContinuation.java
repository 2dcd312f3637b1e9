/*
 * Holds the suspended state of a GattClient.writeDescriptor call; on resume it stores the result,
 * sets the sign bit of flags and re-enters writeDescriptor with a null argument and itself as the
 * continuation.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteDescriptorContinuation extends ContinuationImpl {
    public GattClient client;
    /**
     * Public and never set in this class; the resumed call receives null in its place.
     */
    public BluetoothGattCharacteristic characteristic;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public WriteDescriptorContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.writeDescriptor(null, this);
    }
}
