/*
 * Removes the named entry from the service's gattStatusObservers and, if one existed, unregisters
 * it from GattStatusHub.
 */
package app.ble.device

suspend fun DeviceConnector.removeGattStatusObserver(name: String){
    val type = device?: return
    val service = devices[type.name]?: return
    service.gattStatusObservers.remove(name)?.let { app.ble.manager.GattStatusHub.removeExternal(it) }
}
