/*
 * Removes every connection-state, request, response and scan-result-list observer from the
 * session.
 */
package app.ble.manager

internal suspend fun DeviceSession.teardown() {
    removeAllConnectionStateObserver()
    removeAllRequestObserver()
    removeAllResponseObserver()
    removeAllDeviceScanResultListObserver()
}
