/*
 * Declares only a name, so any object with a name can stand as a device kind.
 */
package app.ble.device

/**
 * The kind of device a DeviceConnector drives. Its name is the key of DeviceConnector.devices.
 */
interface ConnectedType {
    val name: String
}
