/*
 * Starts and stops Bluetooth LE scans and lets callers observe the scan state, all through shared
 * fields on ScanManager. switchScan is the entry point. It holds ScanManager.mutex and blocks
 * further toggles until resetScanFlag clears isScanning. It then either starts a scan, with
 * reserveStopScan scheduled to end it after scanPeriodMillis, or stops the running one.
 * scanningState holds -1 when not ready, 0 when idle and 2 while scanning; it is written on the
 * main dispatcher. The companion also holds a standalone UTF-8 validator.
 */
package app.ble2

import app.log.AppLog as LogUtil

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.permission.PermissionRequester

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A class responsible for scanning Bluetooth LE devices and notifying observers of the scanning status
 */
class BluetoothScanner() {
    companion object {
        /**
         * The class has no fields, so every instance reads and writes the same ScanManager state.
         */
        val instance1: BluetoothScanner = BluetoothScanner()
        val instance2: BluetoothScanner = BluetoothScanner()
        val instance3: BluetoothScanner = BluetoothScanner()
        val instance4: BluetoothScanner = BluetoothScanner()
        val instance5: BluetoothScanner = BluetoothScanner()
        val instance6: BluetoothScanner = BluetoothScanner()
        val instance7: BluetoothScanner = BluetoothScanner()
        val instance8: BluetoothScanner = BluetoothScanner()

        fun scanEnable(bluetoothAdapter: BluetoothAdapter?, callback: ScanCallback) {
            try {
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) return
                val currentValue = ScanManager.scanningState.value
                // 2: scanning
                if (currentValue == 2) {
                    return
                }
                val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
                if (bluetoothLeScanner != null) {
                    // The state update runs later on the main dispatcher, so scanningState may
                    // still hold its old value when this method returns, while the scan starts
                    // right away.
                    CoroutineScope(Dispatchers.Main).launch { ScanManager.scanningState.value = 2 }
                    Log.v(ScanManager.tag.name(), "scanEnable(): start scan")
                    // scanFilters is the filter list set by updateFilters.
                    bluetoothLeScanner.startScan(ScanManager.scanFilters, ScanManager.scanSettings, callback)
                }
            } catch (e: Exception) {
                // Any failure from startScan, such as a missing scan permission, is logged here
                // and not rethrown.
                LogUtil.log("scanEnable(): ", e.message, ScanManager.tag.name())
            }
        }

        /**
         * Unlike scanEnable, this takes a non-null adapter; a disabled adapter or a state already
         * at 0 returns without touching the scanner.
         */
        public fun stopScan(bluetoothAdapter: BluetoothAdapter, callback: ScanCallback) {
            try {
                if (!bluetoothAdapter.isEnabled) return
                val currentValue = ScanManager.scanningState.value
                // 0: not scanning
                if (currentValue == 0) return
                CoroutineScope(Dispatchers.Main).launch { ScanManager.scanningState.value = 0 }
                Log.v(ScanManager.tag.name(), "scanDisable(): stop scan")
                val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
                bluetoothLeScanner?.stopScan(callback)
            } catch (e: Exception) {
                LogUtil.log("scanDisable(): ", e.message, ScanManager.tag.name())
            }
        }

        /**
         * Checks that bs from off up to limit (exclusive) is well-formed UTF-8, with bytes read as
         * signed, so every non-ASCII byte is negative; an empty range returns true. Example: 0xC3
         * 0xA9 arrives as -61, -87; -61 is below -32 but not below -62, and -87 is at most -65, so
         * the pair passes.
         */
        fun isValidUtf8(bs: ByteArray, off: Int, limit: Int): Boolean {
            var i = off
            // skip the leading ASCII bytes
            while (i < limit && bs[i] >= 0) {
                i++
            }
            while (i < limit) {
                val b1 = bs[i++].toInt()
                if (b1 >= 0) continue
                if (b1 < -32) {
                    // two-byte sequence
                    if (i >= limit) return false
                    // Leads below -62 (0x80 to 0xC1) are stray continuation bytes or overlong
                    // forms; a continuation byte must lie in -128..-65.
                    if (b1 < -62 || bs[i++] > -65) return false
                } else if (b1 < -16) {
                    // three-byte sequence; one cut off by the limit is incomplete
                    if (i >= limit - 1) return false
                    val b2 = bs[i++].toInt()
                    // A -32 lead needs a second byte of at least -96, which excludes overlong
                    // forms; a -19 lead needs one below -96, which excludes surrogates.
                    if (b2 > -65 || (b1 == -32 && b2 < -96) || (b1 == -19 && b2 >= -96) || bs[i++] > -65) {
                        return false
                    }
                } else {
                    // four-byte sequence; one cut off by the limit is incomplete
                    if (i >= limit - 2) return false
                    val b2 = bs[i++].toInt()
                    // For a -16 lead the shifted term is 0, so b2 must be at least -112. For a -12
                    // lead it is 2^30, so b2 must be below -112. Leads of -11 and above give a
                    // nonzero result and fail.
                    if (b2 > -65 || ((b2 + 112) + (b1 shl 28)) shr 30 != 0 || bs[i++] > -65 || bs[i++] > -65) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Registers only when owner is non-null, yet returns true either way; it returns false only if
     * registration throws.
     */
    suspend fun addStatusObserver(
      owner: LifecycleOwner?,
      observer: Observer<in Any>,
      key: String,
    ): Any? {
        ScanManager.mutex.lock(null)
        return try {
            val result = withContext(Dispatchers.Main) {
                if (owner != null) {
                    ScanManager.scanningState.observeWithKey(owner, observer, key)
                }
                true
            }
            result
        } catch (e: Exception) {
            Log.e(ScanManager.tag.name(), "addStatusObserver(): $e")
            false
        } finally {
            ScanManager.mutex.unlock(null)
        }
    }

    suspend fun removeStatusObserver(observerName: String) {
        ScanManager.mutex.lock(null)
        try {
            withContext(Dispatchers.Main) {
                ScanManager.scanningState.removeKey(observerName)
            }
        }catch (e: Exception) {
            Log.e(ScanManager.tag.name(), "removeStatusObserver(observerName): $e")
        } finally {
            ScanManager.mutex.unlock(null)
        }
    }

    /**
     * Enables or disables the Bluetooth LE scanning based on the current state.
     *
     * @param context The context.
     * @param adapter Implements android.bluetooth.BluetoothAdapter.
     * @param callback Implements android.bluetooth.le.ScanCallback.
     */
    suspend fun switchScan(context: Context, adapter: BluetoothAdapter, callback: BleScanCallback) {
        ScanManager.mutex.lock(null)
        try {
            // While isScanning is true, calls are ignored, so toggles within pauseDurationMillis
            // count as one.
            if (!ScanManager.isScanning) {
                ScanManager.isScanning = true
                CoroutineScope(Dispatchers.IO).launch { resetScanFlag() }
                val currentValue = ScanManager.scanningState.value
                // -1: the scanner is not ready
                if (currentValue == -1) {
                    Log.e(ScanManager.tag.name(), "BluetoothScanner is not ready")
                }else{
                    // Before API 31, BLUETOOTH_SCAN is not a runtime permission.
                    val scannerNeedPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) false else true
                    if (scannerNeedPermission &&
                        ContextCompat.checkSelfPermission(context,
                            Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                        Log.w(ScanManager.tag.name(), "scanSwitch: need request permission")
                        val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN)
                        // Whatever the request leads to, the flow goes on to scanEnable as soon as
                        // this call returns.
                        PermissionRequester.requestPermissions(context, permissions)
                    }
                    val currentValue = ScanManager.scanningState.value
                    // A null state counts as idle. reserveStopScan is launched before scanEnable,
                    // so the delayed stop is queued whatever scanEnable then does.
                    if (currentValue == null || currentValue != 2) {
                        CoroutineScope(Dispatchers.IO).launch {
                            reserveStopScan(adapter, callback)
                        }
                        scanEnable(adapter, callback)
                    } else {
                        stopScan(adapter, callback)
                    }
                }
            }
        } finally {
            ScanManager.mutex.unlock(null)
        }
    }

    /**
     * Updates the filters to be applied during Bluetooth LE scanning.
     *
     * @param filters List<ScanFilter>.
     */
    suspend fun updateFilters(filters: List<ScanFilter>) {
        ScanManager.mutex.lock(null)
        try {
            // The list is replaced in place under the mutex; scanEnable passes whatever it holds
            // to the next startScan.
            ScanManager.scanFilters.clear()
            ScanManager.scanFilters.addAll(filters)
        }finally {
            ScanManager.mutex.unlock(null)
        }
    }
}
