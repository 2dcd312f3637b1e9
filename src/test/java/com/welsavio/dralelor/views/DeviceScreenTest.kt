/*
 * Runs MainActivity with a connected device and a DeviceFragment added on top, then presses the
 * fragment's views and watches both the device object and the screen. setUp resets the
 * process-wide switch flags and Room tables, fixes the filter settings, makes sure the controller
 * holds a connected service, and waits for the first information frame to reach the fragment's
 * view model. Tests that press twice wait for the command loop to go idle in between, and settle
 * lets polling repeat to show that nothing further happens.
 */
package com.welsavio.dralelor.views

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import standin.AndroidHost
import app.dashboard.binding.ActivityViewModel
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.core.database.DraleLorDatabase
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Ref22r001StandInDevice
import testing.MainLooper.idle
import testing.MainLooper.onIo
import testing.MainLooper.runFor
import testing.MainLooper.waitFor

/**
 * The device screen against the stand-in Ref22r001 device: gauge, title and level icon from its
 * information frame, pressure up / down, power off through the caution dialog, clear usage with
 * its log row, the replacement notification, and one command per press.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceScreenTest {
    private lateinit var adapter: BluetoothAdapter
    private lateinit var device: Ref22r001StandInDevice
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var vm: ActivityViewModel
    private lateinit var fragment: DeviceFragment

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        adapter = application.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        AndroidHost.start(application)

        device = Ref22r001StandInDevice(
            address = "C4:7F:51:22:A0:01",
            rssi = -58,
            power = 1,
            pressureLevel = 4,
            usageTime = 120,
            accuUsageTime = 3000,
            estimateVolume = 960,
        )
        device.advertise(adapter)
        // The switch flags are one object for the process.
        runBlocking { app.switches.SwitchController.clear() }
        // So is the app's Room instance: an earlier test's device row (same address, its last
        // pressure level) would be restored to this device on start.
        DraleLorDatabase.instance?.let { db -> onIo { db.clearAllTables() } }

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        vm = activity.getViewModel()
        waitFor(10_000) { vm.database != null }
        // Usage-time mode, 10 h to the replacement, notification at 90 %.
        vm.filterSettings.timeVolumeSwitch = false
        vm.filterSettings.usageTimeMax = "10"
        vm.filterSettings.volumePercentageValue = "90"

        // The activity binds the service and helpers.GattServiceConnection hands it to the controller; without
        // that binding here, the service is handed over the same way.
        idle()
        if (vm.deviceScanner.device == null) {
            val service = Robolectric.buildService(Ref22r001GattClientService::class.java).create().get()
            vm.deviceScanner.devices[Ref22r001DeviceType.name] = service
            vm.deviceScanner.device = Ref22r001DeviceType
        }
        onIo { vm.deviceScanner.connect(device.address) }
        waitFor(5_000) { device.notificationsEnabled }
        // Connected and GATT ready: ConnectionStateObserver posts 0; set here when it has not yet.
        if (vm.connectionState.value != 0) vm.connectionState.value = 0

        fragment = DeviceFragment()
        // commitNow attaches the fragment synchronously, so its views and view model exist before
        // the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first information frame must reach the fragment's view model before any test reads
        // the gauge or icons; idle() then lets the binding apply it.
        waitFor(10_000) { fragment.getViewModel().informationFrameData.value != null }
        idle()
    }

    /** Ends the screen's command loop and polling, which belong to the view's lifecycle. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        idle()
        // Leaves no device row for the next test class either.
        onIo { vm.getDatabase().clearAllTables() }
    }

    @Test
    fun showsPercentTitleAndLevelFromTheInformationFrame() {
        // 120 min of 10 h is 20 %; the title is the usage time in hours.
        waitFor(5_000) { arcText() == "2 hr 20 %" }
        // The level icon follows the device's pressure level 4 from setUp.
        assertEquals(R.drawable.lv4, levelIcon())
        assertEquals(R.drawable.bluetooth, shadowOf(fragment.dataBinding.bluetoothImage.drawable).createdFromResId)
    }

    @Test
    fun upAndDownChangeTheLevelAndTheIcon() {
        // The safe bar raises the level by one, 4 to 5; the device's own value is checked first,
        // then the icon.
        fragment.dataBinding.safeProgressBar.performClick()
        waitFor(5_000) { device.pressureLevel == 5 }
        waitFor(5_000) { levelIcon() == R.drawable.lv5 }

        // A press while a command is pending sends nothing, so the loop must be idle before the
        // second press.
        waitForIdleCommands()
        // The warning bar lowers it back, 5 to 4.
        fragment.dataBinding.warningProgressBar.performClick()
        waitFor(5_000) { device.pressureLevel == 4 }
        waitFor(5_000) { levelIcon() == R.drawable.lv4 }
    }

    @Test
    fun powerOffAsksFirstAndCancelLeavesItOn() {
        fragment.dataBinding.alarmProgressBar.performClick()
        val dialog = waitForDialog()
        assertEquals(activity.getString(R.string.this_action_will_stop_the_device), message(dialog))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancel dismisses the dialog; settle gives polling time to run, so a sent power-off would
        // have shown up in the device's power.
        settle()
        assertEquals(1, device.power)

        waitForIdleCommands()
        // Clearing the shadow's dialog record keeps waitForDialog from returning the dismissed
        // one.
        ShadowDialog.reset()
        fragment.dataBinding.alarmProgressBar.performClick()
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { device.power == 0 }
        // The off variant of the level-4 icon shows the power state while keeping the level.
        waitFor(5_000) { levelIcon() == R.drawable.lv4_off }
    }

    @Test
    fun clearUsageZeroesTheCountersAndStoresOneLogRow() {
        // runFor(30) moves accumulated usage from 3000 to 3030, while the clear sets usage time
        // and volume to 0.
        device.runFor(30)
        fragment.dataBinding.blinkViews.performClick()
        waitFor(5_000) { device.usageTime == 0L && device.estimateVolume == 0L }
        waitFor(5_000) { fragment.getViewModel().informationFrameData.value?.usageTime() == "0" }
        waitFor(5_000) { logRows() == 1 }
        assertEquals(3030L, device.accuUsageTime)
        // With usage at 0 the arc reads 0 hr and 0 % of the 10 h limit.
        waitFor(5_000) { arcText() == "0 hr 0 %" }
        // Later frames with zero usage store no second row.
        settle()
        assertEquals(1, logRows())
    }

    @Test
    fun passingTheThresholdShowsTheReplacementNotification() {
        // No dialog may be showing yet, so the one awaited below comes from the threshold.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // 570 min of 10 h is 95 %, past the 90 % of the settings.
        device.usageTime = 570
        val dialog = waitForDialog()
        assertEquals(activity.getString(R.string.filter_replacement_notification_message), message(dialog))
        // The filter status image changes together with the dialog.
        assertEquals(R.drawable.face_crying, shadowOf(fragment.dataBinding.filterStatusImage.drawable).createdFromResId)
    }

    @Test
    fun aSecondPressWhileACommandIsPendingSendsNothing() {
        waitForIdleCommands()
        // Counts received frames with 0x06 at index 2 before the presses; two quick presses must
        // add exactly one.
        val before = device.received.count { it[2].toInt() == 0x06 }
        fragment.dataBinding.safeProgressBar.performClick()
        fragment.dataBinding.safeProgressBar.performClick()
        waitFor(5_000) { device.pressureLevel == 5 }
        settle()
        assertEquals(before + 1, device.received.count { it[2].toInt() == 0x06 })
        // The level moved once, 4 to 5, so the second press was dropped rather than queued.
        assertEquals(5, device.pressureLevel)
    }

    /**
     * The arc's text is read from its content description, which carries the hours and percent
     * shown.
     */
    private fun arcText() = fragment.dataBinding.segmentedArc.contentDescription?.toString()

    /**
     * Null when the view is absent; otherwise the drawable resource the icon was made from.
     */
    private fun levelIcon() = fragment.dataBinding.pressureLevelImage?.let { shadowOf(it).createdFromResId }

    /**
     * Counts rows in ClearLogsTmp with raw SQL on the IO side, since Room refuses queries on the
     * main thread by default.
     */
    private fun logRows(): Int = onIo {
        vm.getDatabase().query("SELECT COUNT(*) FROM ClearLogsTmp", null).use { it.moveToFirst(); it.getInt(0) }
    }

    /**
     * AlertDialog shows its message in the android.R.id.message TextView; the !! makes a dialog
     * without one fail here.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    private fun waitForDialog(): AlertDialog {
        // The as? cast keeps a latest dialog that is not an AlertDialog from throwing; the wait
        // just goes on.
        waitFor(5_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The command loop is idle once the last press is acknowledged. */
    private fun waitForIdleCommands() = waitFor(5_000) { onIo { !app.switches.SwitchController.isBusy() } }

    /** Lets the polling go round a few times. */
    private fun settle() = runFor(2_500)
}
