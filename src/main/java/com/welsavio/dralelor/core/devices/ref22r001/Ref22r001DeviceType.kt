package com.welsavio.dralelor.core.devices.ref22r001

import app.power.ConnectionType

/**
 * The Ref22r001 device kind, served by Ref22r001GattClientService.
 */
object Ref22r001DeviceType : ConnectionType("Ref22r001")
