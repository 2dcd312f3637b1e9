/*
 * Registers an init-named observer forwarding each connection state to onConnectionState.
 */
package app.ble.manager

internal suspend fun DeviceSession.initSecondary() {
    addConnectionStateObserver("init") { connectionState ->
        this.onConnectionState(connectionState)
    }
}
