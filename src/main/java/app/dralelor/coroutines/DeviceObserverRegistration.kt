/*
 * Detaches the DeviceFragment view model's listeners: the connection-state observer, the scanner's
 * request and response observers keyed by string, and the filter-replace notification observer.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.views.DeviceFragment

suspend fun DeviceFragment.DeviceObserverRegistration()
{
    viewModel.activityViewModel.connectionState.removeObserver(viewModel.bleStatusObserver)

    viewModel.activityViewModel.deviceScanner.removeRequestObserver("DeviceFragmentViewModelDeviceRequest")
    viewModel.activityViewModel.deviceScanner.removeResponseObserver("DeviceFragmentViewModelDeviceResponse")

    viewModel.filterReplaceNotification.removeObserver(viewModel.filterReplaceNotificationObserver)
} // suspend fun DeviceFragment.DeviceObserverRegistration()
