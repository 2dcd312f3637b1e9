/*
 * Receives BLE scan callbacks and keeps the latest ScanResult for each device address. After each
 * non-null result it launches ScanResultsCoroutine on the main dispatcher, which publishes a
 * sorted snapshot through the lazily created LiveData in state. A scan failure empties the device
 * map.
 */
package app.ble2;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import app.ble.LiveDataFactory;
import app.reflect.Logger;
import app.reflect.LoggerFactory;
import kotlinx.coroutines.CoroutineScopeKt;

import coroutine.context.CoroutineLauncher;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BleScanCallback extends ScanCallback {
    public static final int DEFAULT_MODE = 0;
    public final Logger log = LoggerFactory.getLogger(BleScanCallback.class);
    public final Lazy state;

    /**
     * Keyed by device address, so seeing the same device again replaces its earlier result instead
     * of adding a duplicate.
     */
    public final HashMap<String, ScanResult> devices = new HashMap<String, ScanResult>();

    public BleScanCallback() {
        state = LazyKt.lazy(LiveDataFactory.scanResults);
    }

    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        Log.v(this.log.getTag(), "onScanResult():, type: " + i + ", result: " + scanResult);

        if(scanResult == null) {
            super.onScanResult(i, scanResult);
        } else {
            devices.put(scanResult.getDevice().getAddress(), scanResult);

            // The coroutine reads the whole map when it runs, so each launch publishes every known
            // device, not only this result.
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new ScanResultsCoroutine(this, null), 3);
            super.onScanResult(i, scanResult);
        }
    }

    @Override
    public final void onScanFailed(int i) {
        devices.clear();
        super.onScanFailed(i);
    }
}
