package app.ble.manager

import android.util.Log
import app.ble.adapter.adapterProvider

internal suspend fun DeviceSession.connectDevice(addr: String): Any {
    val client = this.gattClientController
    if (client == null) {
        // With no controller, this returns Log.e's result and does not connect.
        return Log.e(logger.tag(), "connectDevice(): gattClientController is null")
    }
    val adapter = adapterProvider.getBluetoothAdapter(this)
    val observers = this.gstasObservers
    return client.connect(this, addr, adapter, observers, 2, false)
}
