/*
 * Registers an init-named observer that forwards each GATT status to onGattStatus.
 */
package app.ble.manager

internal suspend fun DeviceSession.init() {
    addGattStatusObserver("init") { gattStatus ->
        this.onGattStatus(gattStatus)
    }
}
