/*
 * Holds the suspended state of a GattClient.connectGattAsync call; on resume it stores the result,
 * sets the sign bit of flags and calls connectGattAsync again with this object as its
 * continuation.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectGattContinuation extends ContinuationImpl {
    public GattClient client;
    /**
     * context, device, callback, transport and autoConnect are public and never set in this class,
     * while the resumed call receives null, 0 and false in their places.
     */
    public Context context;
    public BluetoothDevice device;
    public BluetoothGattCallback callback;
    public int transport;
    public boolean autoConnect;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public ConnectGattContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.connectGattAsync(null, null, null, 0, false, this);
    }
}
