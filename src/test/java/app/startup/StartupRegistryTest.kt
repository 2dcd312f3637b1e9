/*
 * Checks that the registry returns the system Bluetooth adapter, throws with a message carrying
 * the log tag when the platform has none, and releases ScanConstants.mutex either way.
 */
package app.startup

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import bluetooth.ScanConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBluetoothAdapter

@RunWith(RobolectricTestRunner::class)
class StartupRegistryTest {

    /**
     * setIsBluetoothSupported is static shadow state, so it is reset after each test to keep later
     * tests supported.
     */
    @After
    fun restore() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(true)
    }

    @Test
    fun getBluetoothAdapterReturnsTheAdapterAndThrowsWhenThereIsNone() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val expected = context.getSystemService(BluetoothManager::class.java).adapter

        val adapter: BluetoothAdapter = ScanConstants.registry.getBluetoothAdapter(context)
        assertSame(expected, adapter)

        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        // error is null when no exception is thrown, which makes the message assertion fail
        // instead of passing silently.
        val error = try {
            ScanConstants.registry.getBluetoothAdapter(context)
            null
        } catch (e: Exception) {
            e
        }
        assertEquals("${ScanConstants.logTag.tag}: get(Context): BluetoothAdapter is null", error?.message)
        // The guard is given back after the throw too.
        assertFalse(ScanConstants.mutex.isLocked)
    }
}
