package app.dashboard.binding

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.ble.device.DeviceConnector
import com.welsavio.dralelor.databinding.FragmentScanningBinding as ScanningBinding
import app.log.AppLog
import app.log.AppLog as LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class DeviceScanViewModel : ViewModel() {

    /**
     * The class reference is kept for its simpleName, which tags log entries.
     */
    val logger = DeviceScanViewModel::class

    // BLE Scan section
    lateinit var activityViewModel : ActivityViewModel
    var scanStatusText = ""

    suspend fun removeDeviceScanResultListObserver() {
        try {
            val deviceScanner = activityViewModel.deviceScanner
            DeviceConnector.removeDeviceScanResultObserver(deviceScanner, "ScanningFragmentBleScanResultListObserver")
        } catch (exception: Exception) {
            // A failed removal is only logged with its message, not rethrown.
            LogHelper.logMessage("removeDeviceScanResultListObserver(): ", exception.message, logger.simpleName)
        }
    }

    // Store scan result information
    @Volatile
    var scanResults  = ArrayList<CharSequence>()

    var resumed = false

    var counter = 0

    suspend fun resumeUiState() {
        // Returns early unless resumed is true.
        if (! resumed) {
            return
        }

        try {
            // Runs on Main, and any failure is logged and dropped.
            withContext(Dispatchers.Main) {
                ResumeDataJob().call()
            }
        } catch (exception: Exception) {
            AppLog.logError("resumeUiState(): ", exception, logger.simpleName)
        }
    }

    suspend fun scannedDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                // The explicit label passes the view model rather than the coroutine scope that
                // withContext makes the receiver.
                ScannedDeviceAction(res, dataBinding, this@DeviceScanViewModel).update()
            }
        } catch (exception: Exception) {
            AppLog.logError("scannedDevice(): ", exception, logger.simpleName)
        }
    }

    suspend fun updateUiNotFoundDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                // Same pattern as scannedDevice: runs on Main, and errors are only logged.
                NoDeviceFoundAction(res, dataBinding, this@DeviceScanViewModel).noDeviceWasFound()
            }
        } catch (exception: Exception) {
            AppLog.logError("updateUiNotFoundDevice(dataBinding): ", exception, logger.simpleName)
        }
    }

    suspend fun scanningDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                // Runs on Main, and an exception is logged instead of being passed to the caller.
                ScanningStatusAction(res, dataBinding, this@DeviceScanViewModel).update()
            }
        } catch (exception: Exception) {
            AppLog.logError("scanningDevice(): ", exception, logger.simpleName)
        }
    }
}
