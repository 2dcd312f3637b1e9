package app.dashboard.binding

import app.ble.device.DeviceConnector

/**
 * Hands the current device of the activity view model to the device connector.
 */
suspend fun Vital.DeviceRefresh() {
    // This throws when deviceScanner is null, and nothing here catches it.
    DeviceConnector.refresh(activityViewModel.deviceScanner!!)
}
