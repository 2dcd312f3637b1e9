package app.power

import app.ble.device.ConnectedType

/**
 * A device kind known by name; the name keys the bound GATT service in DeviceConnector.devices.
 */
open class ConnectionType(override val name: String) : ConnectedType
