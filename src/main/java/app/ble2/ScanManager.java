/*
 * Holds static scan state shared by the ble2 classes: one BluetoothScanner, the LiveData carrying
 * the scan status, the observer sessions keyed by string, the scan filters and settings, the scan
 * and pause timings, and one mutex.
 */
package app.ble2;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import androidx.lifecycle.MutableLiveData;

import app.reflect.Logger;
import app.reflect.LoggerFactory;
import kotlin.jvm.internal.Intrinsics;

import coroutine.context.MutexFactory;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.sync.Mutex;

public abstract class ScanManager {

    public static final BluetoothScanner scanner = new BluetoothScanner();
    public static final Logger tag = LoggerFactory.getLogger(BluetoothScanner.class);

    /**
     * Starts at 1. SetIdleStateCoroutine writes 0 and SetScanningStateCoroutine writes 2.
     */
    public static final MutableLiveData scanningState = new MutableLiveData(1);
    public static final HashMap sessions = new HashMap();

    public static volatile boolean isScanning;
    public static volatile ArrayList<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
    public static volatile ScanSettings scanSettings;

    public static volatile long scanPeriodMillis;
    public static volatile long pauseDurationMillis;

    public static final Mutex mutex;

    static {
        // Low-latency mode is the initial setting. The field is volatile, so it can be replaced
        // later.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        Intrinsics.checkNotNullExpressionValue(settings, "Builder().setScanMode(Sc\u2026MODE_LOW_LATENCY).build()");
        scanSettings = settings;
        scanPeriodMillis = 2000L;
        pauseDurationMillis = 6000L;
        mutex = MutexFactory.create();
    }
}
