/*
 * Holds the suspended state of a GattClient.setCharacteristicNotification call; on resume it
 * stores the result, sets the sign bit of flags and re-enters that method with null, false and
 * itself as the continuation.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetNotificationContinuation extends ContinuationImpl {
    public GattClient client;
    /**
     * characteristic and enable are public and never set in this class, while the resumed call
     * receives null and false in their places.
     */
    public BluetoothGattCharacteristic characteristic;
    public boolean enable;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public SetNotificationContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.setCharacteristicNotification(null, false, this);
    }
}
