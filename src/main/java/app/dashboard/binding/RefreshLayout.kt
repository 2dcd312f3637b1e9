package app.dashboard.binding

import android.content.res.Resources
import com.welsavio.dralelor.databinding.FragmentScanningBinding

/**
 * Refreshes the state of the scanning screen.
 */
suspend fun DeviceScanViewModel.updateUiNotFoundDeviceCoroutine(
    resources: Resources,
    bindingData: FragmentScanningBinding
) {
    // This delegates to refreshState without checking resumed first.
    scanningDevice(resources, bindingData)
}
