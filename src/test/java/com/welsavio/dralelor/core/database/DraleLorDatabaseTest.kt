/*
 * Exercises the Room database built by QueryDatabaseBuilder directly, opened before and closed
 * after each test. The app's coroutine blocks for device rows and logs are run by calling
 * invokeSuspend(Unit) inside runBlocking on the IO dispatcher, and connectedTo gives them a
 * controller that reports a Ref22r001 device at a chosen address.
 */
package com.welsavio.dralelor.core.database

import android.content.Context
import app.dashboard.binding.ActivityViewModel
import app.dashboard.binding.ClearLogsLoadAction
import app.dashboard.binding.SettingUiViewModel
import app.database.query.QueryDatabaseBuilder
import app.dialog.DialogHelper
import app.model.DevicesTmp
import app.power.ConnectionType
import app.power.PowerController
import cache.CacheConfig
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import database.DeviceFilterBleCommandLogStored
import device.CreateDeviceSetting
import device.LaunchAppInit
import device.SetDefaultDevice
import device.UpdateDeviceSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.DeviceSettings

@RunWith(RobolectricTestRunner::class)
class DraleLorDatabaseTest {
    private lateinit var context: Context
    private lateinit var database: DraleLorDatabase
    private val config = CacheConfig(20)

    @Before
    fun open() {
        context = RuntimeEnvironment.getApplication()
        database = QueryDatabaseBuilder(context).build()
    }

    @After
    fun close() {
        database.close()
    }

    /** The device controller as it is once the bound service is connected to [mac]. */
    private fun connectedTo(mac: String, controller: PowerController = PowerController()): PowerController {
        // The service is built with its constructor alone, outside Robolectric's service
        // controller, so none of its lifecycle callbacks run and it carries just the address set
        // here.
        controller.device = ConnectionType("Ref22r001")
        controller.devices["Ref22r001"] = Ref22r001GattClientService().apply { deviceAddress = mac }
        return controller
    }

    @Test
    fun opensUnderItsNameAndPassesRoomsSchemaCheck(): Unit = runBlocking(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        assertTrue(context.getDatabasePath("DraleLor").exists())
        assertEquals(1, db.version)
        // Room keeps its schema identity hash in room_master_table under id 42; matching it ties
        // the file to the expected schema.
        db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            assertTrue(it.moveToFirst())
            assertEquals("174dd187c934f6f35c240a54a3df1059", it.getString(0))
        }
        val result = DialogHelper.validateTables(db)
        // The validation's own message is the assertion text, so a failure says which tables
        // differ.
        assertTrue(result.expectedFoundMsg, result.isValid)
    }

    @Test
    fun pickedDeviceGetsItsRowBecomesDefaultAndIsReadBack(): Unit = runBlocking(Dispatchers.IO) {
        val first = connectedTo("AA:BB:CC:DD:EE:01")
        val second = connectedTo("AA:BB:CC:DD:EE:02")
        // Both devices are created and set as default in turn; the second call must take the flag
        // away from the first.
        for (picked in listOf(first, second)) {
            CreateDeviceSetting(config, database, picked, null, DeviceSettings(), null).invokeSuspend(Unit)
            SetDefaultDevice(database, picked, config, null).invokeSuspend(Unit)
        }
        // LaunchAppInit's result is the default device read back at start, expected here to be the
        // one picked last.
        val default = LaunchAppInit(database, config, null).invokeSuspend(Unit) as DevicesTmp?
        assertNotNull(default)
        assertEquals("AA:BB:CC:DD:EE:02", default!!.macAddress)
        assertFalse(database.deviceDao().getDeviceByMacAddress("AA:BB:CC:DD:EE:01")!!.defaultDevice)
    }

    @Test
    fun settingsUpdateLandsInTheDevicesRow(): Unit = runBlocking(Dispatchers.IO) {
        val connector = connectedTo("AA:BB:CC:DD:EE:03")
        CreateDeviceSetting(config, database, connector, null, DeviceSettings(), null).invokeSuspend(Unit)
        val settings = DeviceSettings().apply {
            timeVolumeSwitch = true
            volumePercentageValue = "75"
            volumeMax = "120000"
            usageTimeMax = "250"
        }
        UpdateDeviceSetting(config, database, connector, null, settings, null).invokeSuspend(Unit)
        val row = database.deviceDao().getDeviceByMacAddress("AA:BB:CC:DD:EE:03")!!
        assertTrue(row.timeVolumeSwitch)
        // The string settings are stored as typed columns: "75" becomes 75f, and "120000" and
        // "250" become longs.
        assertEquals(75f, row.volumePercentageValue)
        assertEquals(120000L, row.volumeMax)
        assertEquals(250L, row.usageTimeMax)
        // update(row) turns the columns back into strings, closing the round trip.
        val restored = DeviceSettings().apply { update(row) }
        assertEquals("75", restored.volumePercentageValue)
        assertEquals("120000", restored.volumeMax)
    }

    @Test
    fun clearUsageRowIsListedByTheLoadActionAsTheResetsDate(): Unit = runBlocking(Dispatchers.IO) {
        val mac = "AA:BB:CC:DD:EE:04"
        // The load action reads the database through the activity view model, so the test's
        // database is set on it and its controller is bound to mac.
        val activityViewModel = ActivityViewModel().apply { database = this@DraleLorDatabaseTest.database }
        connectedTo(mac, activityViewModel.deviceScanner)
        CreateDeviceSetting(config, database, activityViewModel.deviceScanner, null, DeviceSettings(), null).invokeSuspend(Unit)
        // before and after bracket the insert, so the one stored time must fall between them.
        val before = System.currentTimeMillis()
        DeviceFilterBleCommandLogStored(18).insert(database, mac)
        val after = System.currentTimeMillis()
        val entries = ArrayList<Any?>()
        val settingUi = SettingUiViewModel().apply { this.activityViewModel = activityViewModel }
        ClearLogsLoadAction(settingUi, entries, null).invokeSuspend(Unit)
        assertEquals(1, entries.size)
        // The listed entry is that row's time as a Long millisecond value within the bracket.
        assertTrue((entries[0] as Long) in before..after)
    }
}
