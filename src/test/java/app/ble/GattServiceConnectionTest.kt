/*
 * Checks the path by which the app's binding delivers Ref22r001GattClientService to the
 * controller: the service is bound with a GattServiceConnection built for a view model, and the
 * controller is then read back from that view model. Once it holds the service, a connect and an
 * information request must reach the advertised device.
 */
package app.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.startup.InitializationProvider
import app.dashboard.binding.ActivityViewModel
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import helpers.GattServiceConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Ref22r001StandInDevice
import testing.MainLooper.idle
import testing.MainLooper.onIo
import testing.MainLooper.waitFor

/**
 * Binding Ref22r001GattClientService with the activity view model's connection hands the service
 * to the device controller, which then drives the device through it.
 */
@RunWith(RobolectricTestRunner::class)
class GattServiceConnectionTest {
    @Test
    fun boundServiceBecomesTheControllersRef22r001Device() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = application.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welsavio.dralelor.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()
        // pressureLevel 7 is the value read back from the device's last sent frame at the end.
        val device = Ref22r001StandInDevice(address = "C4:7F:51:22:A0:02", rssi = -61, pressureLevel = 7)
        device.advertise(adapter)

        // As MainActivity.onStart binds it; Robolectric creates the real service for the binding.
        val bindReal = System.setProperty("robolectric.bindRealServices", "true")
        val viewModel = ActivityViewModel()
        try {
            application.bindService(Intent(application, Ref22r001GattClientService::class.java), GattServiceConnection(1, viewModel), Context.BIND_AUTO_CREATE)
            // idle() runs the queued binding so the connection has handed the service over before
            // the asserts.
            idle()
        } finally {
            if (bindReal == null) System.clearProperty("robolectric.bindRealServices") else System.setProperty("robolectric.bindRealServices", bindReal)
        }

        val controller = viewModel.deviceScanner
        assertSame(Ref22r001DeviceType, controller.device)
        assertTrue(controller.devices[Ref22r001DeviceType.name] is Ref22r001GattClientService)

        onIo { controller.connect(device.address) }
        waitFor(10_000) { device.notificationsEnabled }
        assertTrue(onIo { controller.getInformation() })
        waitFor(10_000) { device.sent.isNotEmpty() }
        // Byte 3 of the device's last frame holds the pressure level, 7 here, showing the answer
        // came from this device.
        assertEquals(7, device.sent.last()[3].toInt())
    }
}
