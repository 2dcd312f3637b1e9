package app.dashboard.binding

import app.ble.device.DeviceConnector

internal suspend fun observeGattStatus(viewModel: ActivityViewModel) {
    // Each call registers a new ConnectionStateObserver under this same fixed name.
    viewModel.deviceScanner.addGattStatusObserver("ActivityViewModelGattStatus", ConnectionStateObserver(viewModel, 1))
}
