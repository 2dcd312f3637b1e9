/*
 * Routes a permission request to ActivityCompat when given an activity; otherwise it only logs a
 * warning listing the permissions.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.app.ActivityCompat

/**
 * Asks the user for permissions. Only an activity can ask; from any other context (the GATT
 * service) the request is logged and the activity's own request at start has to cover it.
 */
object PermissionRequester {
    fun requestPermissions(context: Context, permissions: Array<String>) {
        if (context is Activity) {
            // Request code 0, distinct from the 1 that PermissionRequestCoroutine uses.
            ActivityCompat.requestPermissions(context, permissions, 0)
        } else {
            Log.w("PermissionRequester", "requestPermissions(): not an activity, not asked: ${permissions.joinToString()}")
        }
    }
}
