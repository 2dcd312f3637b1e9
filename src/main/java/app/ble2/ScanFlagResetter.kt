/*
 * Clears ScanManager.isScanning after pauseDurationMillis, reopening switchScan to toggles.
 */
package app.ble2

import kotlinx.coroutines.delay

suspend fun resetScanFlag() {
    delay(ScanManager.pauseDurationMillis)
    ScanManager.isScanning = false
}
