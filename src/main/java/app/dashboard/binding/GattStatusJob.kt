/*
 * Subscribes a connection-state observer to the scanner's GATT status changes.
 */
package app.dashboard.binding

internal suspend fun observeGattStatus(viewModel: ActivityViewModel) {
    viewModel.deviceScanner.addGattStatusObserver("ActivityViewModelGattStatus", ConnectionStateObserver(viewModel, 1))
}
