/*
 * Closes the session's GATT connection, doing nothing when no controller exists.
 */
package app.ble.manager

internal suspend fun DeviceSession.close() {
    this.gattClientController?.closeGatt()
}
