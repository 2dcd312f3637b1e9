/*
 * Starts a GATT connection to the given address over the LE transport, using the session's
 * controller, adapter and callback.
 */
package app.ble.manager

import android.bluetooth.BluetoothDevice
import android.util.Log
import bluetooth.ScanConstants.registry as adapterProvider

internal suspend fun DeviceSession.connectDevice(addr: String): Any {
    val client = this.gattClientController
    if (client == null) {
        // Without a controller, returns Log.e's result instead of connecting.
        return Log.e(logger.tag(), "connectDevice(): gattClientController is null")
    }
    val adapter = adapterProvider.getBluetoothAdapter(this)
    return client.connect(this, addr, adapter, this.gattCallback, BluetoothDevice.TRANSPORT_LE, false)
}
