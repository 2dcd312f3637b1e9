/*
 * Supplies the starting MutableLiveData for each Lazy holder in GattCallbackHandler, with one
 * shared instance of this class per holder kind, chosen by index. The Lazy calls invoke, which
 * hands every index to newLiveData; only the state and services holders get starting values, the
 * rest start with none set.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import androidx.lifecycle.MutableLiveData;

import app.reflect.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends LambdaBase implements Function0 {
    public static final LiveDataFactory characteristicWrite = new LiveDataFactory(0); //0
    public static final LiveDataFactory characteristicChanged = new LiveDataFactory(1); //1
    public static final LiveDataFactory state = new LiveDataFactory(2); // 2
    public static final LiveDataFactory services = new LiveDataFactory(3); // 3
    public static final LiveDataFactory scanResults = new LiveDataFactory(4); // 4

    /**
     * 0 to 4 for the five shared instances; any other value reaches the default branches and
     * yields an empty holder.
     */
    public final int index;
    @Override
    public Object invoke() {
        switch (index) {
            case 0: return this.newLiveData();
            case 1: return this.newLiveData();
            case 2: return this.newLiveData();
            case 3: return this.newLiveData();
            default: return this.newLiveData();
        }
    }
    public final MutableLiveData newLiveData() {
        switch (index) {
            case 0: return new MutableLiveData();
            case 1: return new MutableLiveData();
            // State starts at STATE_DISCONNECTED (0) and services at GATT_FAILURE, so observers
            // read a defined value before any callback arrives.
            case 2: return new MutableLiveData(Integer.valueOf(BluetoothGatt.STATE_DISCONNECTED));
            case 3: return new MutableLiveData(Integer.valueOf(BluetoothGatt.GATT_FAILURE));
            default: return new MutableLiveData();
        }
    }

    public LiveDataFactory(int i) {
        super(0);
        index = i;
    }
}
