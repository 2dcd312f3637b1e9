package app.dashboard.binding

import android.content.res.Resources
import com.welsavio.dralelor.databinding.FragmentScanningBinding

/**
 * Updates the scan list UI depending on whether any devices have been discovered.
 */
suspend fun DeviceScanViewModel.updateUiDeviceFoundCoroutine(
    resources: Resources,
    bindingData: FragmentScanningBinding
) {
    // Nothing is shown while not resumed.
    if (!resumed) return
    // A non-empty list shows the devices. An empty one shows the not-found state.
    if (scanResults.size > 0) scannedDevice(
        resources,
        bindingData
    )
    else {
        updateUiNotFoundDevice(
            resources,
            bindingData
        )
    }
}
