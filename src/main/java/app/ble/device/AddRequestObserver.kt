/*
 * Registers a named request observer with the service mapped to the current device's name, or logs
 * and returns false when either is null.
 */
package app.ble.device

import android.util.Log
import androidx.lifecycle.Observer

suspend fun DeviceConnector.addRequestObserver(name: String, observer: Observer<Any?>) : Boolean{
    val type = device
    if(type==null) Log.w(logger.tag(), "addRequestObserver(): type is null")
    else{
        val service = devices[type.name]
        if(service==null) Log.w(logger.tag(), "addRequestObserver(): service is null")
        else return service.addRequestObserver(name, observer)
    }
    return false
}
