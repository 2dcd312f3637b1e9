package app.ble2

import app.log.AppLog as LogUtil

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

suspend fun reserveStopScan(adapter: BluetoothAdapter, callback: ScanCallback) {
    try {
        // Stops the scan after scanPeriodMillis; a cancellation ends the call, any other exception
        // is only logged.
        delay(ScanManager.scanPeriodMillis)
        BluetoothScanner.stopScan(adapter, callback)
    }catch (e: CancellationException) {
        throw e
    }catch (e: Exception) {
        LogUtil.log("reserveStopScan: ", e.message, ScanManager.tag.name())
    }
}
