package com.welsavio.dralelor.views

import android.os.Looper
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
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import device.CreateDeviceSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import java.time.Duration
import java.util.TimeZone

/**
 * The setting screen in the running app: values restored from the device's row, field clamps,
 * switches and panels, edits kept in the row, back to the device screen, the list of past resets.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    // The database outlives a test (Room instance kept by the app), so each test has its own device.
    private val mac = "C4:7F:51:22:A0:%02X".format(++tests)
    private val timeZone = TimeZone.getDefault()
    private lateinit var activity: MainActivity
    private lateinit var viewModel: ActivityViewModel
    private lateinit var database: DraleLorDatabase

    @Before
    fun start() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        AndroidHost.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        viewModel = activity.getViewModel()
        waitFor { viewModel.database != null }
        database = viewModel.getDatabase()
        // The device the app is connected to, as the bound service holds it.
        viewModel.deviceScanner.devices[Ref22r001DeviceType.name] = Ref22r001GattClientService().apply { deviceAddress = mac }
        viewModel.deviceScanner.device = Ref22r001DeviceType
    }

    @After
    fun restoreTimeZone() {
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun restoresTheSavedValuesAndKeepsEditsInTheDevicesRow() {
        val saved = DeviceSettings().apply {
            notifySwitch = false
            timeVolumeSwitch = true
            volumePercentageValue = "75"
            volumeMax = "120000"
            usageTimeMax = "250"
        }
        viewModel.filterSettings.update(deviceRow(saved))

        val binding = openSetting().dataBinding
        assertEquals("75", binding.etPercentageValue.text.toString())
        assertEquals("120000", binding.etVolumeMax.text.toString())
        assertEquals("250", binding.etUsageTimeMax.text.toString())
        assertFalse(binding.cbPrimary.isChecked)
        assertTrue(binding.cbSecondary.isChecked)
        assertEquals(View.VISIBLE, binding.volumeLayout.visibility)
        assertEquals(View.GONE, binding.usageTimeLayout.visibility)

        binding.etVolumeMax.setText("150000")
        idle()
        binding.cbSecondary.performClick()
        binding.etUsageTimeMax.setText("320")
        idle()
        binding.btnClear.performClick()
        waitFor { row().usageTimeMax == 320L }
        val row = row()
        assertEquals(150000L, row.volumeMax)
        assertFalse(row.timeVolumeSwitch)
        assertEquals(75f, row.volumePercentageValue)

        val again = openSetting().dataBinding
        assertEquals("320", again.etUsageTimeMax.text.toString())
        assertFalse(again.cbSecondary.isChecked)
        assertEquals(View.VISIBLE, again.usageTimeLayout.visibility)
    }

    @Test
    fun percentageIsKeptWithinOneToHundred() {
        val binding = openSetting().dataBinding
        binding.etPercentageValue.setText("0")
        idle()
        assertEquals("1", binding.etPercentageValue.text.toString())
        assertEquals("1", viewModel.filterSettings.volumePercentageValue)

        binding.etPercentageValue.setText("500")
        idle()
        assertEquals("100", binding.etPercentageValue.text.toString())
        assertEquals("100", viewModel.filterSettings.volumePercentageValue)
    }

    @Test
    fun switchesShowTheMatchingRowAndHeadersOpenTheirPanels() {
        val binding = openSetting().dataBinding
        assertEquals(View.VISIBLE, binding.usageTimeLayout.visibility)
        assertEquals(View.GONE, binding.volumeLayout.visibility)

        binding.cbSecondary.performClick()
        assertEquals(View.VISIBLE, binding.volumeLayout.visibility)
        assertEquals(View.GONE, binding.usageTimeLayout.visibility)
        binding.etVolumeMax.setText("0")
        idle()
        assertEquals("1", binding.etVolumeMax.text.toString())
        assertEquals("1", viewModel.filterSettings.volumeMax)

        binding.cbSecondary.performClick()
        assertEquals(View.VISIBLE, binding.usageTimeLayout.visibility)
        assertEquals(View.GONE, binding.volumeLayout.visibility)

        val notify = viewModel.filterSettings.notifySwitch
        binding.cbPrimary.performClick()
        assertEquals(!notify, viewModel.filterSettings.notifySwitch)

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
        openSetting().dataBinding.btnClear.performClick()
        idle()
        assertEquals(R.id.deviceFragment, navHost().navController.currentDestination!!.id)
    }

    @Test
    fun pastResetsAreListedAsDates() {
        val device = deviceRow(DeviceSettings())
        runBlocking(Dispatchers.IO) {
            for (time in listOf(1_700_000_000_000L, 1_710_000_000_000L)) {
                database.deviceLogDao().insertClearLogs(
                    ClearLogsTmp(0, "", device.id, time, 99999999999999L, 99999999999999L, 99999999999999L, time, 0L, 0L, 0L)
                )
            }
        }

        val binding = openSetting().dataBinding
        waitFor { binding.rvEntries.adapter!!.itemCount == 2 }
        binding.btnDefault.performClick()
        waitFor { binding.rvEntries.childCount == 2 }
        val dates = (0 until 2).map { binding.rvEntries.getChildAt(it).findViewById<TextView>(R.id.tv_date_time).text.toString() }
        assertEquals(listOf("2023/11/14 22:13", "2024/03/09 16:00"), dates)
    }

    companion object {
        private var tests = 0
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun openSetting(): SettingFragment {
        navHost().navController.navigate(R.id.settingFragment)
        idle()
        return navHost().childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    /** The device's row as the app stores it when the device is picked. */
    private fun deviceRow(settings: DeviceSettings): DevicesTmp {
        runBlocking(Dispatchers.IO) {
            CreateDeviceSetting(CacheConfig(20), database, viewModel.deviceScanner, null, settings, null).invokeSuspend(Unit)
        }
        return row()
    }

    private fun row(): DevicesTmp = runBlocking(Dispatchers.IO) {
        database.deviceNotificationLogDao().getDeviceByMacAddress(mac)!!
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }
}
