package app.dashboard.binding

import app.ble.device.DeviceConnector

// Monitor bluetooth connection status
suspend fun monitorConnectionStatus(activityViewModel: ActivityViewModel) {
    // Returns once the observer is registered; status changes then arrive through it.
    DeviceConnector.addObserver(
        activityViewModel.deviceScanner,
        "ActivityViewModelBluetoothDeviceConnectionStatus",
        ConnectionStateObserver(activityViewModel)
    )
}
