package app.dashboard.binding

/**
 * Hands the chosen device to the activity view model's device connector, which connects to it.
 */
suspend fun DeviceScanViewModel.DeviceRefresh() {
    // This throws when deviceScanner or the chosen address is null, and nothing here catches it.
    activityViewModel.deviceScanner!!.connect(chooseDeviceMacAddress!!)
}
