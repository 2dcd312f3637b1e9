package com.welsavio.dralelor.views

import android.Manifest
import android.bluetooth.BluetoothManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.binding.ActivityViewModel
import app.model.ClearLogsTmp
import app.model.DevicesTmp
import cache.CacheConfig
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.core.database.DraleLorDatabase
import device.CreateDeviceSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.DeviceSettings
import standin.AndroidHost
import standin.Ref22r001StandInDevice
import testing.MainLooper.idleFor
import testing.MainLooper.onIo
import testing.MainLooper.waitFor
import java.util.TimeZone

/**
 * The setting screen in the running app: values restored from the device's row, field clamps,
 * switches and panels, edits kept in the row, back to the device screen, the list of past resets.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val mac = "C4:7F:51:22:A0:01"
    /**
     * Captured when the instance is made, before start replaces it with UTC, so finish can put it
     * back.
     */
    private val timeZone = TimeZone.getDefault()
    private lateinit var activity: MainActivity
    private lateinit var viewModel: ActivityViewModel
    private lateinit var database: DraleLorDatabase

    @Before
    fun start() {
        // In UTC, 1_700_000_000_000 ms formats as 2023/11/14 22:13 and 1_710_000_000_000 ms as
        // 2024/03/09 16:00, the dates pastResetsAreListedAsDates expects.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val application = RuntimeEnvironment.getApplication()
        // Only scan and connect are granted here, fewer than the scanning screen's tests grant.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val device = Ref22r001StandInDevice(
            address = mac, rssi = -58, power = 1, pressureLevel = 4,
            usageTime = 120, accuUsageTime = 3000, estimateVolume = 960,
        )
        // Advertising starts before the activity exists, so the device is there to be found as
        // soon as the app starts.
        device.advertise(adapter)
        AndroidHost.start(application)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = activity.getViewModel()
        // The connect below needs the view model's database and a device in its scanner, so both
        // are awaited first.
        waitFor(10_000, ::step) { viewModel.database != null && viewModel.deviceScanner.device != null }
        database = viewModel.getDatabase()
        // The app is connected to the device, as after picking it on the scanning screen.
        onIo(idleAfter = false, step = ::step) { viewModel.deviceScanner.connect(mac) }
        waitFor(10_000, ::step) { device.notificationsEnabled }
    }

    @After
    fun finish() {
        // Runs on IO with this class's step turning the looper; the time zone is restored
        // afterwards.
        onIo(idleAfter = false, step = ::step) { database.clearAllTables() }
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun restoresTheSavedValuesAndKeepsEditsInTheDevicesRow() {
        // Values are strings, the form the screen's fields hold.
        val saved = DeviceSettings().apply {
            notifySwitch = false
            timeVolumeSwitch = true
            volumePercentageValue = "75"
            volumeMax = "120000"
            usageTimeMax = "250"
        }
        // The row CreateDeviceSetting writes from these values is what filterSettings loads, so
        // the screen opens as if the device had been set up with them.
        viewModel.filterSettings.update(deviceRow(saved))

        val binding = openSetting().dataBinding
        assertEquals("75", binding.etPercentageValue.text.toString())
        assertEquals("120000", binding.etVolumeMax.text.toString())
        assertEquals("250", binding.etUsageTimeMax.text.toString())
        // notifySwitch false unchecks cbPrimary; timeVolumeSwitch true checks cbSecondary, which
        // shows the volume row and hides the usage-time row.
        assertFalse(binding.cbPrimary.isChecked)
        assertTrue(binding.cbSecondary.isChecked)
        assertEquals(View.VISIBLE, binding.volumeLayout.visibility)
        assertEquals(View.GONE, binding.usageTimeLayout.visibility)

        binding.etVolumeMax.setText("150000")
        // idleFor(20) after each edit lets the main-looper work the edit sets off run before the
        // next step.
        idleFor(20)
        binding.cbSecondary.performClick()
        binding.etUsageTimeMax.setText("320")
        idleFor(20)
        // After btnClear the row is polled until the last edit, 320, appears, and then the earlier
        // edits are checked in it.
        binding.btnClear.performClick()
        waitFor(10_000, ::step) { row().usageTimeMax == 320L }
        val row = row()
        // The row holds numbers: "150000" comes back as 150000L and "75" as 75f, and the
        // cbSecondary click turned timeVolumeSwitch from true to false.
        assertEquals(150000L, row.volumeMax)
        assertFalse(row.timeVolumeSwitch)
        assertEquals(75f, row.volumePercentageValue)

        // Opening the screen again reads the row back; with the switch now off, the usage-time row
        // is the visible one.
        val again = openSetting().dataBinding
        assertEquals("320", again.etUsageTimeMax.text.toString())
        assertFalse(again.cbSecondary.isChecked)
        assertEquals(View.VISIBLE, again.usageTimeLayout.visibility)
    }

    @Test
    fun percentageIsKeptWithinOneToHundred() {
        val binding = openSetting().dataBinding
        // Below the range, 0 becomes 1 in both the field and filterSettings.
        binding.etPercentageValue.setText("0")
        idleFor(20)
        assertEquals("1", binding.etPercentageValue.text.toString())
        assertEquals("1", viewModel.filterSettings.volumePercentageValue)

        // Above the range, 500 becomes 100 in both places.
        binding.etPercentageValue.setText("500")
        idleFor(20)
        assertEquals("100", binding.etPercentageValue.text.toString())
        assertEquals("100", viewModel.filterSettings.volumePercentageValue)
    }

    @Test
    fun switchesShowTheMatchingRowAndHeadersOpenTheirPanels() {
        val binding = openSetting().dataBinding
        // With no saved settings, the usage-time row shows and the volume row is hidden.
        assertEquals(View.VISIBLE, binding.usageTimeLayout.visibility)
        assertEquals(View.GONE, binding.volumeLayout.visibility)

        binding.cbSecondary.performClick()
        assertEquals(View.VISIBLE, binding.volumeLayout.visibility)
        assertEquals(View.GONE, binding.usageTimeLayout.visibility)
        // The volume maximum has the same floor: 0 becomes 1.
        binding.etVolumeMax.setText("0")
        idleFor(20)
        assertEquals("1", binding.etVolumeMax.text.toString())
        assertEquals("1", viewModel.filterSettings.volumeMax)

        // A second click flips back to the usage-time row.
        binding.cbSecondary.performClick()
        assertEquals(View.VISIBLE, binding.usageTimeLayout.visibility)
        assertEquals(View.GONE, binding.volumeLayout.visibility)

        val notify = viewModel.filterSettings.notifySwitch
        // The click flips notifySwitch at once, with no looper turn needed before the check.
        binding.cbPrimary.performClick()
        assertEquals(!notify, viewModel.filterSettings.notifySwitch)

        // btnApply opens the notification panel and a second press shuts it; btnDefault opens the
        // date panel.
        assertEquals(View.GONE, binding.filterReplacementNotificationView.visibility)
        binding.btnApply.performClick()
        assertEquals(View.VISIBLE, binding.filterReplacementNotificationView.visibility)
        assertEquals(View.GONE, binding.filterReplacementDateView.visibility)
        binding.btnDefault.performClick()
        assertEquals(View.VISIBLE, binding.filterReplacementDateView.visibility)
        binding.btnApply.performClick()
        assertEquals(View.GONE, binding.filterReplacementNotificationView.visibility)
    }

    @Test
    fun backReturnsToTheDeviceScreen() {
        // btnClear leads back to the device screen; one 20 ms turn is enough for the navigation.
        openSetting().dataBinding.btnClear.performClick()
        idleFor(20)
        assertEquals(R.id.deviceFragment, navHost().navController.currentDestination!!.id)
    }

    @Test
    fun pastResetsAreListedAsDates() {
        // The logs need the device's id, so its row is created first.
        val device = deviceRow(DeviceSettings())
        onIo(idleAfter = false, step = ::step) {
            // Each log carries the same time in two of its fields; the two times are 10^10 ms
            // apart, about 116 days.
            for (time in listOf(1_700_000_000_000L, 1_710_000_000_000L)) {
                database.clearLogsTmpDao().insertClearLogs(
                    ClearLogsTmp(0, "", device.id, time, 99999999999999L, 99999999999999L, 99999999999999L, time, 0L, 0L, 0L)
                )
            }
        }

        val binding = openSetting().dataBinding
        // The adapter holds both entries before the panel opens, but its rows are laid out only
        // once btnDefault shows the date panel, hence the second wait on childCount.
        waitFor(10_000, ::step) { binding.rvEntries.adapter!!.itemCount == 2 }
        binding.btnDefault.performClick()
        waitFor(10_000, ::step) { binding.rvEntries.childCount == 2 }
        val dates = (0 until 2).map { binding.rvEntries.getChildAt(it).findViewById<TextView>(R.id.tv_date_time).text.toString() }
        // In the order of their times, formatted as year/month/day hour:minute in UTC.
        assertEquals(listOf("2023/11/14 22:13", "2024/03/09 16:00"), dates)
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun openSetting(): SettingFragment {
        // Navigates straight to the destination by id; idleFor(20) lets the fragment be created
        // before it is fetched.
        navHost().navController.navigate(R.id.settingFragment)
        idleFor(20)
        return navHost().childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    /** The device's row as the app stores it when the device is picked. */
    private fun deviceRow(settings: DeviceSettings): DevicesTmp {
        // invokeSuspend(Unit) runs CreateDeviceSetting's body directly on IO, and the row it wrote
        // for mac is then read back.
        onIo(idleAfter = false, step = ::step) { CreateDeviceSetting(CacheConfig(20), database, viewModel.deviceScanner, null, settings, null).invokeSuspend(Unit) }
        return row()
    }

    /**
     * Throws through !! when no row exists for mac, so a test fails at once rather than on a null
     * later.
     */
    private fun row(): DevicesTmp = onIo(idleAfter = false, step = ::step) { database.deviceDao().getDeviceByMacAddress(mac)!! }

    /** This screen's step of a wait: the main looper's clock moves on 20 ms, then a 10 ms pause. */
    private fun step() {
        // Unlike MainLooper.step, which only runs what is already due, this moves the looper's
        // clock on, so messages posted with a delay also run during waits.
        idleFor(20)
        Thread.sleep(10)
    }
}
