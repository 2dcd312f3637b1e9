/*
 * Enables responses for the session's service UUID and rx characteristic UUID, returning early
 * without a controller.
 */
package app.ble.manager

import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService

internal suspend fun DeviceSession.setUuids() {
    val client = this.gattClientController ?: return
    // The session must also be this service type, or the cast throws.
    val service = (this as Ref22r001GattClientService).serviceUuid
    val char = this.rxUuid
    client.enableResponseByUuid(service, char)
}
