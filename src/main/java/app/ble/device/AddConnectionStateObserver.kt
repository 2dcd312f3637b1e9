package app.ble.device

import android.util.Log
import androidx.lifecycle.c0_2

/**
 * Logs a warning and returns false when no device type is set or no service is registered for it.
 */
suspend fun DeviceConnector.addConnectionStateObserver(address: String, lifecycleOwner: c0_2) : Boolean{
    val type = device
    if(type==null) Log.w(logger.tag(), "addConnectionStateObserver(): type is null")
    else{
        val service = devices[type.name]
        if(service==null) Log.w(logger.tag(), "addConnectionStateObserver(): service is null")
        else return service.addConnectionStateObserver2(address, lifecycleOwner)
    }
    return false
}
