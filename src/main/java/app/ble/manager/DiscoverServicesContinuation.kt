/*
 * Requests service discovery and verbose-logs its result, which is null without a controller.
 */
package app.ble.manager

import android.util.Log

internal suspend fun DeviceSession.discoverServices(): Int {
    val retval = gattClientController?.discoverServices()
    return Log.v(logger.tag(), "discoverServices(): $retval")
}
