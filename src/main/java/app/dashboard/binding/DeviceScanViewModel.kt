/*
 * Holds the BLE scanning screen's state: scan results, the picked device's MAC address, a retry
 * count and a StateFlow of entries that the screen collects. Each suspend method switches to
 * Dispatchers.Main to run one UI action (device scanned, no device found, scanning) or to restore
 * data from the database. Each method logs any Exception and does not rethrow it.
 * activityViewModel is lateinit and must be set before resumeUiState or
 * removeDeviceScanResultListObserver runs; otherwise the read throws inside their try blocks and
 * is only logged.
 */
package app.dashboard.binding

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.reflect.LoggerFactory
import ble.scan.ScanningDeviceData
import com.welsavio.dralelor.databinding.FragmentScanningBinding as ScanningBinding
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.ArrayList

class DeviceScanViewModel : ViewModel() {

    /**
     * The log tag, the class's simple name.
     */
    @JvmField val logger = LoggerFactory.getLogger(DeviceScanViewModel::class.java)

    // BLE Scan section
    lateinit var activityViewModel : ActivityViewModel
    var scanStatusText = ""

    suspend fun removeDeviceScanResultListObserver() {
        try {
            val deviceScanner = activityViewModel.deviceScanner
            deviceScanner.removeDeviceScanResultObserver("ScanningFragmentBleScanResultListObserver")
        } catch (exception: Exception) {
            // Only the exception's message is logged here, while the other methods pass the whole
            // exception.
            AppLog.logMessage("removeDeviceScanResultListObserver(): ", exception.message, logger.tag)
        }
    }

    // Store scan result information
    @Volatile
    var scanResults  = ArrayList<ScanningDeviceData>()

    var resumed = false

    @JvmField var retryCount = 0

    /**
     * The MAC address of the device picked in the list (or read from a QR code); it is connected to.
     */
    @JvmField var chooseDeviceMacAddress: String? = null

    /**
     * The device list the screen collects into its adapter; it starts empty.
     */
    val entries = MutableStateFlow<List<ScanningDeviceData>>(ArrayList())

    suspend fun resumeUiState() {
        // Returns at once unless resumed has been set to true.
        if (! resumed) {
            return
        }

        try {
            // The database restore runs on the main thread, and this call suspends until it
            // finishes.
            withContext(Dispatchers.Main) {
                resumeDataFromDatabase(activityViewModel)
            }
        } catch (exception: Exception) {
            AppLog.logError("resumeUiState(): ", exception, logger.tag)
        }
    }

    suspend fun scannedDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                ScannedDeviceAction(res, dataBinding, this@DeviceScanViewModel).update()
            }
        } catch (exception: Exception) {
            AppLog.logError("scannedDevice(): ", exception, logger.tag)
        }
    }

    suspend fun updateUiNotFoundDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                NoDeviceFoundAction(res, dataBinding, this@DeviceScanViewModel, null).invokeSuspend(Unit)
            }
        } catch (exception: Exception) {
            AppLog.logError("updateUiNotFoundDevice(dataBinding): ", exception, logger.tag)
        }
    }

    suspend fun scanningDevice(res: Resources, dataBinding: ScanningBinding) {
        try {
            withContext(Dispatchers.Main) {
                ScanningStatusAction(res, dataBinding, this@DeviceScanViewModel, null).invokeSuspend(Unit)
            }
        } catch (exception: Exception) {
            AppLog.logError("scanningDevice(): ", exception, logger.tag)
        }
    }
}
