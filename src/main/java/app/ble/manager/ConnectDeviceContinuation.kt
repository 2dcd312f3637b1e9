package app.ble.manager

import android.util.Log
import bluetooth.ScanConstants.registry as adapterProvider

internal suspend fun DeviceSession.connectDevice(addr: String): Any {
    val client = this.disconnector
    if (client == null) {
        // With no controller, this returns Log.e's result and does not connect.
        return Log.e(logger.tag(), "connectDevice(): gattClientController is null")
    }
    val adapter = adapterProvider.getBluetoothAdapter(this)
    val observers = this.requestQueue
    return client.connect(this, addr, adapter, observers, 2, false)
}
