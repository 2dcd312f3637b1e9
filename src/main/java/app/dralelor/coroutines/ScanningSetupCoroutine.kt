package app.dralelor.coroutines

import app.dashboard.binding.ResponseObserver
import app.dashboard.binding.ScanResultObserver
import app.dashboard.binding.ScanStatusObserver
import ble.scan.ScanningDeviceAdapter
import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Set-up of the scanning screen, launched from onViewCreated: the scan-status and scan-result
 * observers go to the device controller, the picked-device observer to the list, and the
 * connection state leads to the device screen once the device is connected.
 */
fun ScanningSetupCoroutine(fragment: ScanningFragment): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModel
    val binding = fragment.dataBinding
    val owner = fragment.viewLifecycleOwner
    val scanner = viewModel.activityViewModel.deviceScanner
    scanner.addStatusObserver(owner, "ScanningFragmentBleScanStatusObserver", ScanStatusObserver(viewModel, binding, fragment.resources))
    scanner.addDeviceScanResultObserver("ScanningFragmentBleScanResultListObserver", ScanResultObserver(binding, viewModel, 0))
    (binding.rvDevices.adapter as ScanningDeviceAdapter).selectedDevice.observe(owner, ScanResultObserver(binding, viewModel, 1))
    viewModel.activityViewModel.connectionState.observe(owner, ResponseObserver(1, binding))
}
