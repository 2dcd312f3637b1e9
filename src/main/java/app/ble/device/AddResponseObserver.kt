/*
 * Passes a named response observer to the current device's service from devices and returns that
 * service's result, or false after a warning when either is null.
 */
package app.ble.device

import android.util.Log
import androidx.lifecycle.Observer

suspend fun DeviceConnector.addResponseObserver(name: String, observer: Observer<Any?>) : Boolean{
    val type = device
    if(type==null) Log.w(logger.tag(), "addResponseObserver(): type is null")
    else{
        val service = devices[type.name]
        if(service==null) Log.w(logger.tag(), "addResponseObserver(): service is null")
        else return service.addResponseObserver(name, observer)
    }
    return false
}
