/*
 * Checks one permission against the context and throws SecurityException when it is denied;
 * otherwise it returns without effect.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Throws when a permission the BLE calls need is not granted. The Bluetooth runtime permissions
 * (SCAN, CONNECT, ADVERTISE) exist from Android 12 (API 31) on and pass on older versions.
 */
object PermissionChecker {
    private val bluetoothRuntimePermissions = setOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE,
    )

    fun requirePermission(context: Context, permission: String) {
        // On API 30, BLUETOOTH_SCAN returns at once, while a permission outside the set, such as
        // ACCESS_FINE_LOCATION, is still checked on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && permission in bluetoothRuntimePermissions) return
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("$permission is not granted")
        }
    }
}
