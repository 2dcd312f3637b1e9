/*
 * Starts MainActivity with Robolectric after granting Bluetooth permissions and advertising a
 * device on the shadow adapter, then checks what the first screen and the start-up work leave
 * behind: navigation destination, database row, permission request, service binding and the
 * long-click disconnect. Database reads go through onIo, and the waits poll until background work
 * lands.
 */
package com.welsavio.dralelor

import android.Manifest
import android.bluetooth.BluetoothManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidHost
import standin.Ref22r001StandInDevice
import testing.MainLooper.idle
import testing.MainLooper.onIo
import testing.MainLooper.waitFor

/** App start and the main screen, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var device: Ref22r001StandInDevice
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        device = Ref22r001StandInDevice(
            address = "C4:7F:51:22:A0:01", rssi = -58, power = 1, pressureLevel = 4,
            usageTime = 120, accuUsageTime = 3000, estimateVolume = 960,
        )
        device.advertise(adapter)
        AndroidHost.start(application)
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @Test
    fun startsOnTheMainScreen() {
        assertEquals(R.id.mainFragment, navHost().navController.currentDestination?.id)
        val button = activity.findViewById<View>(R.id.mainButton)!!
        assertTrue(button.isShown)
    }

    @Test
    fun createsTheDatabaseAndRecordsTheAppInfo() {
        val viewModel = activity.getViewModel()
        waitFor(5_000) { viewModel.database != null }
        // The row may appear after the database does, so the query is polled rather than read
        // once, with onIo keeping it off the main thread.
        waitFor(5_000) { onIo { viewModel.getDatabase().appInfoDao().queryLatestAppInfo() } != null }
        val appInfo = onIo { viewModel.getDatabase().appInfoDao().queryLatestAppInfo() }!!
        assertEquals(25, appInfo.appVersionCode)
        assertEquals(1, appInfo.databaseVersion)
        assertEquals("DraleLor", viewModel.getDatabase().openHelper.databaseName)
    }

    @Test
    fun requestsThePermissions() {
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        val asked = request.requestedPermissions.toList()
        // Passing the permission as the message makes a failure name the one that was not
        // requested.
        for (permission in listOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
        )) assertTrue(permission, asked.contains(permission))
    }

    @Test
    fun bindsTheGattServiceAndHandsItToTheController() {
        val controller = activity.getViewModel().deviceScanner
        assertSame(Ref22r001DeviceType, controller.device)
        assertTrue(controller.devices[Ref22r001DeviceType.name] is Ref22r001GattClientService)
        // The bound service answers through the controller.
        onIo { controller.connect(device.address) }
        // Waiting on the device side shows the bound service, not just the controller, carried out
        // the connect.
        waitFor(5_000) { device.notificationsEnabled }
        assertEquals(device.address, controller.getDeviceAddress())
        // The start-up observers (observeConnectionStatus) report the link as up.
        waitFor(5_000) { activity.getViewModel().connectionState.value == 0 }
    }

    @Test
    fun longClickDisconnectsAndForgetsTheDevice() {
        val viewModel = activity.getViewModel()
        val service = viewModel.deviceScanner.devices[Ref22r001DeviceType.name] as Ref22r001GattClientService
        onIo { viewModel.deviceScanner.connect(device.address) }
        waitFor(5_000) { device.notificationsEnabled }
        val gatt = device.gatt!!
        // firstLaunch is set false first, so seeing it true afterwards proves the long click set
        // it.
        viewModel.firstLaunch = false

        assertTrue(activity.findViewById<View>(R.id.mainButton)!!.performLongClick())
        // The service's address going null marks the end of the disconnect, which the following
        // checks rely on.
        waitFor(5_000) { service.deviceAddress == null }

        assertTrue(shadowOf(gatt).isClosed)
        assertNull(viewModel.deviceScanner.getDeviceAddress())
        assertTrue(viewModel.firstLaunch)
        // getInformation returning false shows no link is left to carry a command.
        assertFalse(onIo { viewModel.deviceScanner.getInformation() })
    }

    /**
     * Finds the navigation host by its container id to read the current destination.
     */
    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
}
