package com.welsavio.dralelor.views

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ble2.ScanManager
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import connector.DeviceConnectorFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidHost
import standin.Ref22r001StandInDevice
import testing.MainLooper.idle
import testing.MainLooper.onIo
import testing.MainLooper.waitFor

/**
 * The scanning screen in the running app, against the stand-in Ref22r001 device: scan and list,
 * no device around, pick a device and connect, connect by QR code (code-scanner stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ScanningFragmentTest {
    private lateinit var app: Application
    private lateinit var adapter: BluetoothAdapter
    private lateinit var service: Ref22r001GattClientService
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: ScanningFragment
    private val device = Ref22r001StandInDevice(
        address = "C4:7F:51:22:A0:01",
        rssi = -58,
        power = 1,
        pressureLevel = 4,
        usageTime = 120,
        accuUsageTime = 3000,
        estimateVolume = 960,
    )

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // All Bluetooth, location and camera permissions are granted before any activity exists,
        // so the app's checks find them already held.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
        )
        adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The shadow adapter is switched on before the app reads it; openScanningScreen makes the
        // device advertise on this same adapter.
        shadowOf(adapter).setEnabled(true)
        AndroidHost.start(app)
        // These static fields outlive a test in the same JVM, so a scanned text or failure left by
        // an earlier test is cleared before this one starts.
        DeviceConnectorFactory.scannedText = null
        DeviceConnectorFactory.failure = null
    }

    /** Each test starts without a default device: the database outlives the activity. */
    @After
    fun tearDown() {
        DeviceConnectorFactory.scannedText = null
        // A test that failed before openScanningScreen built the activity has nothing to clear or
        // shut down.
        if (::activity.isInitialized) {
            // The clear is reached through the activity's view model, so it must run before
            // destroy.
            onIo(idleAfter = false) { activity.getViewModel().getDatabase().clearAllTables() }
            // Walks the activity down its lifecycle; idle() then runs what the teardown posted to
            // the main looper.
            controller.pause().stop().destroy()
            idle()
        }
    }

    @Test
    fun startAndStopAScanListsTheDeviceWithItsMacAndRssi() {
        openScanningScreen(advertise = true)
        val binding = fragment.dataBinding

        binding.btnStart.performClick()
        // The scanning status first proves the click started a scan, then the device's row proves
        // a result arrived.
        waitFor(3_000) { binding.statusText.text == app.getString(R.string.device_is_scanning) }
        waitFor(3_000) { rows().any { it.first == "MAC: ${device.address}" } }
        binding.btnStop.performClick()
        // 0 is the scanning state waited for after stop; idle() lets the UI take in the final
        // state before the checks.
        waitFor(3_000) { ScanManager.scanningState.value == 0 }
        idle()

        assertTrue(shadowOf(adapter.bluetoothLeScanner).activeScans.isEmpty())
        // Exactly one row with the two-space "RSSI :  -58" text: repeated adverts from the same
        // device must not add rows.
        assertEquals(listOf("MAC: ${device.address}" to "RSSI :  ${device.rssi}"), rows())
        // After a scan that found something, the list stays and the status text is hidden.
        assertEquals(View.VISIBLE, binding.rvDevices.visibility)
        assertEquals(View.GONE, binding.statusText.visibility)
    }

    @Test
    fun withNoDeviceInRangeTheNoDeviceAroundStatusShows() {
        // No advert is started, so the scan can only end empty.
        openScanningScreen(advertise = false)
        val binding = fragment.dataBinding

        binding.btnStart.performClick()
        // The scan stops by itself scanPeriodMillis after it starts.
        waitFor(6_000) { binding.statusText.text == app.getString(R.string.there_has_no_device_around) }

        assertEquals(View.VISIBLE, binding.statusText.visibility)
        assertTrue(rows().isEmpty())
    }

    @Test
    fun tappingTheRowConnectsOpensTheDeviceScreenAndMakesTheDeviceDefault() {
        openScanningScreen(advertise = true)
        fragment.dataBinding.btnStart.performClick()
        waitFor(3_000) { rows().isNotEmpty() }

        holders().first().itemView.performClick()
        idle()
        // The toast is the choose_mac_address string with the address appended directly, with no
        // separator.
        assertEquals(app.getString(R.string.choose_mac_address) + device.address, ShadowToast.getTextOfLatestToast())

        waitFor(10_000) { navController().currentDestination?.id == R.id.deviceFragment }
        assertTrue(device.notificationsEnabled)
        assertEquals(device.address, activity.getViewModel().deviceScanner.getDeviceAddress())
        // The default-device flag can land after the navigation, so the row is polled on IO; a
        // missing row reads as null and keeps the wait going rather than failing it.
        waitFor(10_000) {
            onIo(idleAfter = false) { activity.getViewModel().getDatabase().deviceDao().getDeviceByMacAddress(device.address)?.defaultDevice } == true
        }
    }

    @Test
    fun aScannedCodeCarryingTheDevicesMacConnects() {
        openScanningScreen(advertise = true)
        // Set before the long click so the code scan returns the device's MAC as its text.
        DeviceConnectorFactory.scannedText = device.address

        fragment.dataBinding.btnStart.performLongClick()

        // The connecting toast comes first, then the same end state as picking the row.
        waitFor(3_000) { ShadowToast.showedToast(app.getString(R.string.device_connecting)) }
        waitFor(10_000) { navController().currentDestination?.id == R.id.deviceFragment }
        assertTrue(device.notificationsEnabled)
        assertEquals(device.address, activity.getViewModel().deviceScanner.getDeviceAddress())
    }

    @Test
    fun aCancelledCodeScanChangesNothing() {
        openScanningScreen(advertise = true)
        val binding = fragment.dataBinding
        // Snapshot of the status line before the long click, compared at the end.
        val status = binding.statusText.visibility to binding.statusText.text.toString()
        // null makes the code scan end with no text, the cancelled case.
        DeviceConnectorFactory.scannedText = null

        binding.btnStart.performLongClick()
        // When nothing should happen there is no condition to wait on, so the looper is turned 20
        // times with 10 ms pauses, about 200 ms, to let any work the long click started show up.
        repeat(20) { idle(); Thread.sleep(10) }

        // Each check below is one effect a connection would have had: navigation, chosen MAC,
        // GATT, connection state, status text and toasts.
        assertEquals(R.id.scanningFragment, navController().currentDestination?.id)
        assertNull(fragment.viewModel.chooseDeviceMacAddress)
        assertNull(device.gatt)
        assertEquals(1, activity.getViewModel().connectionState.value)
        assertEquals(status, binding.statusText.visibility to binding.statusText.text.toString())
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** The app with its service bound by MainActivity, moved on to the scanning screen, observers registered. */
    private fun openScanningScreen(advertise: Boolean) {
        if (advertise) device.advertise(adapter)
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // MainActivity binds the service (tests bind real services) and hands it to the controller.
        waitFor(3_000) { activity.getViewModel().deviceScanner.devices.isNotEmpty() }
        // single() fails the test unless exactly one service is held, and the cast requires it to
        // be the Ref22r001 GATT client.
        service = activity.getViewModel().deviceScanner.devices.values.single() as Ref22r001GattClientService
        // This action starts from the main fragment, so the activity must be on that destination
        // when it runs.
        navController().navigate(R.id.action_mainFragment_to_scanningFragment)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The nav host's primary navigation fragment is the destination just shown.
        fragment = host.childFragmentManager.primaryNavigationFragment as ScanningFragment
        // Clicking start before the fragment registers this observer could let scan results go
        // unseen, so the key it registers under is awaited.
        waitFor(3_000) { service.deviceScanResultListObservers.containsKey("ScanningFragmentBleScanResultListObserver") }
        // A scan switch is ignored for pauseDurationMillis after the last one (ScanManager.isScanning).
        waitFor(7_000) { !ScanManager.isScanning }
    }

    private fun navController(): NavController = Navigation.findNavController(activity, R.id.navHostFragment)

    /**
     * RecyclerView creates rows only in a layout pass, so the list is measured and laid out at a
     * fixed 480 by 800 px first; rows beyond that height are not returned.
     */
    private fun holders(): List<RecyclerView.ViewHolder> {
        val list = fragment.dataBinding.rvDevices
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /** The rows shown, as (MAC text, RSSI text). */
    private fun rows(): List<Pair<String, String>> = holders()
        .map { it.itemView.findViewById<TextView>(R.id.tv_mac_address).text.toString() to it.itemView.findViewById<TextView>(R.id.tv_rssi).text.toString() }
}
