/*
 * Turns BLE scan results into address and signal strength rows for the scanning screen's list, but
 * only while the view model reports it is resumed. The new list replaces scanResults before it is
 * handed to the adapter.
 */
package app.dashboard.binding

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.util.Log
import android.view.View
import ble.scan.ScanningDeviceAdapter
import ble.scan.ScanningDeviceData
import com.welsavio.dralelor.databinding.FragmentScanningBinding

/**
 * Updates the scan list UI component.
 * This function populates the RecyclerView with a list of found Bluetooth devices, displaying their address and signal strength.
 */
@SuppressLint("MissingPermission", "NotifyDataSetChanged")
suspend fun DeviceScanViewModel.ScanResultsUpdate( scanRecords: ArrayList<ScanResult>,
                                bindingData: FragmentScanningBinding ) {
    if (!resumed) return
    val rvDevices = ArrayList<ScanningDeviceData>()
    var imei: String
    var bledevi: BluetoothDevice?
    try {
        // Each result becomes one row holding the device address and its RSSI. An exception stops
        // the loop, but the rows built so far are kept and shown.
        for (scanRec in scanRecords) {
            bledevi = scanRec.device
            imei = bledevi.address
            val dataStr = ScanningDeviceData(imei, scanRec.rssi)
            rvDevices.add(dataStr)
        }
    } catch (e: Exception) {
        Log.w(logger.tag(), "scanDataTranslate(): $e")
    }
    scanResults = rvDevices
    val adt = bindingData.recyclerView.adapter as ScanningDeviceAdapter
    // An empty result list still clears the old rows and makes the list visible.
    adt.setNewDataSet(scanResults)
    bindingData.recyclerView.visibility = View.VISIBLE
}
