package app.ble2

import app.log.AppLog as LogUtil

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback

import kotlinx.coroutines.delay

suspend fun reserveStopScan(adapter: BluetoothAdapter, callback: ScanCallback) {
    try {
        // Stops the scan after scanPeriodMillis; any exception, cancellation included, is only
        // logged.
        delay(ScanManager.scanPeriodMillis)
        BluetoothScanner.stopScan(adapter, callback)
    }catch (e: Exception) {
        LogUtil.log("reserveStopScan: ", e.message, ScanManager.tag.name())
    }
}
