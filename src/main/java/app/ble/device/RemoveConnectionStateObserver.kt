/*
 * Unregisters the named connection-state observer, silently skipping a missing device or service.
 */
package app.ble.device

suspend fun DeviceConnector.removeConnectionStateObserver(name: String){
    val type = device?: return
    val service = devices[type.name]?: return
    service.removeConnectionStateObserver(name)
}
