/*
 * Forwards a named scan-result-list observer to the service keyed by the current device's name,
 * and returns false with a logged warning when either is null.
 */
package app.ble.device

import android.util.Log
import androidx.lifecycle.Observer

suspend fun DeviceConnector.addDeviceScanResultListObserver(name: String, observer: Observer<Any?>) : Boolean{
    val type = device
    if(type==null) Log.w(logger.tag(), "addDeviceScanResultListObserver(): type is null")
    else{
        val service = devices[type.name]
        if(service==null) Log.w(logger.tag(), "addDeviceScanResultListObserver(): service is null")
        else return service.addDeviceScanResultListObserver(name, observer)
    }
    return false
}
