/*
 * Registers a ConnectionStateObserver for the view model with its device scanner under one fixed
 * key.
 */
package app.dashboard.binding

// Monitor bluetooth connection status
suspend fun monitorConnectionStatus(activityViewModel: ActivityViewModel) {
    activityViewModel.deviceScanner.addConnectionStateObserver(
        "ActivityViewModelBluetoothDeviceConnectionStatus",
        ConnectionStateObserver(activityViewModel, 0)
    )
}
