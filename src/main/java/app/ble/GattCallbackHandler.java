/*
 * Receives Android GATT client callbacks and republishes their outcomes through four lazily
 * created LiveData holders: connection state, service discovery result, last written
 * characteristic bytes and last changed characteristic bytes. The callbacks arrive off the main
 * thread, so each one builds a small action object bound to this handler and launches it in a new
 * scope on the main dispatcher, where the action calls setValue. The holders come from
 * LiveDataFactory, so state starts as STATE_DISCONNECTED and services as GATT_FAILURE until a
 * callback posts otherwise. Descriptor writes are only logged.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.reflect.Logger;
import app.reflect.LoggerFactory;
import app.support.ByteArraysKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.log.AppLog;

import coroutine.context.CoroutineLauncher;


public final class GattCallbackHandler extends BluetoothGattCallback {
    /**
     * Its tag is used for every log line this handler writes.
     */
    public final Logger logger = LoggerFactory.getLogger(GattCallbackHandler.class);

    /**
     * Each holder is created on its first getValue, and the actions post through these same
     * holders, so observers and actions share one LiveData per kind for the life of this handler.
     */
    final public Lazy state = LazyKt.lazy(LiveDataFactory.state);
    final public Lazy services = LazyKt.lazy(LiveDataFactory.services);
    final public Lazy characteristicWritten = LazyKt.lazy(LiveDataFactory.characteristicWrite);
    final public Lazy characteristicChanged = LazyKt.lazy(LiveDataFactory.characteristicChanged);

    public GattCallbackHandler() {
    }

    /**
     * The cast holds because LiveDataFactory builds every holder as a MutableLiveData.
     */
    public final MutableLiveData getState() {
        return (MutableLiveData) this.state.getValue();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.v(this.logger.getTag(), "onConnectionStateChange(): status: " + status + ", newState: " + newState);

        try {
            CoroutineScope sc;
            // Only newState picks the action; status is logged but does not change the mapping, so
            // a nonzero status with newState STATE_CONNECTED (2) still launches ConnectedAction,
            // which sets state to 2 on the main thread.
            switch (newState) {
                case BluetoothGatt.STATE_CONNECTING: {
                    sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                    CoroutineLauncher.launch(sc, null, new ConnectingAction(this, null), 3);
                    return;
                }
                case BluetoothGatt.STATE_CONNECTED: {
                    sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                    CoroutineLauncher.launch(sc, null, new ConnectedAction(this, null), 3);
                    return;
                }
                case BluetoothGatt.STATE_DISCONNECTING: {
                    sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                    CoroutineLauncher.launch(sc, null, new DisconnectingAction(this, null), 3);
                    return;
                }
                case BluetoothGatt.STATE_DISCONNECTED: {
                    sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                    CoroutineLauncher.launch(sc, null, new DisconnectedAction(this, null), 3);
                    return;
                }
                // Any other newState, such as 7, posts STATE_DISCONNECTED through
                // AbnormalStateAction and logs a warning; this branch falls out of the switch
                // instead of returning.
                default: {
                    sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                    CoroutineLauncher.launch(sc, null, new AbnormalStateAction(this, null), 3);
                    Log.w(this.logger.getTag(), "onConnectionStateChange(): status abnormal: state = " + status + ", newState = " + newState);
                }
            }
        } catch (Exception e) {
            // Exceptions from building the scope or launching are logged by message and not
            // rethrown, so the callback returns normally.
            AppLog.logError("onConnectionStateChange(): ", e.getMessage(), this.logger.getTag());
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.v(this.logger.getTag(), "onServicesDiscovered(): status = " + status + ", gatt = " + gatt);
        // GATT_SUCCESS is 0; every other status, for example 133, is published as GATT_FAILURE, so
        // observers see success or failure but not the code.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Send action
            CoroutineScope sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
            CoroutineLauncher.launch(sc, null, new ServicesDiscoveredAction(this, null), 3);
        } else {
            // Send action
            CoroutineScope sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
            CoroutineLauncher.launch(sc, null, new ServicesFailedAction(this, null), 3);
            Log.w(this.logger.getTag(), "onServicesDiscovered(): status abnormal = " + status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // The hex dump is for the log only; the action copies the value now and posts the copy on
        // the main thread.
        Log.v(this.logger.getTag(), "onCharacteristicChanged(): characteristic = " + (characteristic != null && (characteristic.getValue()) != null ? ByteArraysKt.toHex(characteristic.getValue()) : null));
        CoroutineScope sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        CoroutineLauncher.launch(sc, null, new CharacteristicChangedAction(this, characteristic, null), 3);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic chara, int status) {
        super.onCharacteristicWrite(gatt, chara, status);
        // status is only logged; the action posts the characteristic's bytes whatever the write
        // outcome.
        Log.v(this.logger.getTag(), "onCharacteristicWrite(): status = " + status + ", chara = " + (chara != null && (chara.getValue()) != null ? ByteArraysKt.toHex(chara.getValue()) : null));
        try {
            CoroutineScope sc = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
            CoroutineLauncher.launch(sc, null, new CharacteristicWriteAction(this, chara, null), 3);
        } catch (Exception e) {
            AppLog.logError("onCharacteristicWrite(): ", e.getMessage(), this.logger.getTag());
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Nothing is posted to any holder for descriptor writes; the call is logged and passed on
        // to the base class.
        Log.v(this.logger.getTag(), "onDescriptorWrite(): status = " + status + ", gatt = " + gatt);
        super.onDescriptorWrite(gatt, descriptor, status);
    }
}
