package app.dralelor.coroutines

import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Launched from the scanning screen's onPause: takes the scan observers of ScanningSetupCoroutine
 * off the device controller and stops the scan.
 */
fun ScanningStartCoroutine(fragment: ScanningFragment): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModel
    val scanner = viewModel.activityViewModel.deviceScanner
    viewModel.removeDeviceScanResultListObserver()
    scanner.removeScanStatusObserver("ScanningFragmentBleScanStatusObserver")
    scanner.stopScanDevice()
}
