/*
 * Closes GATT after checking BLUETOOTH_CONNECT, then drops the controller; returns Unit on
 * success, or Log.e's result after an exception.
 */
package app.ble.manager

import android.util.Log
import permission.PermissionChecker

internal suspend fun DeviceSession.onUnbind(): Any {
    try {
        PermissionChecker.requirePermission(this, android.Manifest.permission.BLUETOOTH_CONNECT)
        // The controller is cleared only if the permission check and the close both succeed.
        gattClientController?.closeGatt()
    } catch (e: Exception) {
        return Log.e(logger.tag(), "onUnbind(): ${e.message}")
    }
    try {
        gattClientController = null
    } catch (e: Exception) {
        return Log.e(logger.tag(), "onUnbind(): ${e.message}")
    }
    return Unit
}
