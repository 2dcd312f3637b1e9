/*
 * Suspend block that detaches the scanning screen's observers and stops the scan inside a
 * NonCancellable context.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Launched from the scanning screen's onPause: takes the scan observers of ScanningSetupCoroutine
 * off the device controller and stops the scan. It runs to its end even when the screen is
 * destroyed meanwhile (leaving for the device screen pops it).
 */
fun ScanningStopCoroutine(fragment: ScanningFragment): suspend CoroutineScope.() -> Unit = {
    withContext(NonCancellable) {
        val viewModel = fragment.viewModel
        val scanner = viewModel.activityViewModel.deviceScanner
        // The result observer comes off through the view model, and the status observer by its
        // key.
        viewModel.removeDeviceScanResultListObserver()
        // This key must match the one ScanningSetupCoroutine registered, or the status observer
        // stays attached.
        scanner.removeScanStatusObserver("ScanningFragmentBleScanStatusObserver")
        scanner.stopScanDevice()
    }
}
