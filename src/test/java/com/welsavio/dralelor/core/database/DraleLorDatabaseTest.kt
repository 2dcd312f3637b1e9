package com.welsavio.dralelor.core.database

import android.content.Context
import app.database.DeviceQueries
import app.dialog.DialogHelper
import app.database.query.QueryDatabaseBuilder
import app.model.DevicesTmp
import database.DeviceFilterBleCommandLogStored
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraleLorDatabaseTest {
    private lateinit var context: Context
    private lateinit var database: DraleLorDatabase

    @Before
    fun open() {
        context = RuntimeEnvironment.getApplication()
        database = QueryDatabaseBuilder(context).build()
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun opensUnderItsNameAndPassesRoomsSchemaCheck() = runBlocking(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        assertTrue(context.getDatabasePath("DraleLor").exists())
        assertEquals(1, db.version)
        db.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            assertTrue(it.moveToFirst())
            assertEquals("174dd187c934f6f35c240a54a3df1059", it.getString(0))
        }
        val result = DialogHelper.validateTables(db)
        assertTrue(result.expectedFoundMsg, result.isValid)
    }

    @Test
    fun clearUsageLogRowIsStoredForTheDeviceWithThatMac() = runBlocking(Dispatchers.IO) {
        val mac = "00:11:22:33:44:55"
        database.deviceNotificationLogDao().insert(DevicesTmp(mac, 0, 0, 0, 0, true, false, 90f, 400000, 400, 126))
        val device = DeviceQueries.getDefaultDevice(database.deviceNotificationLogDao())
        assertNotNull(device)
        val before = System.currentTimeMillis()
        DeviceFilterBleCommandLogStored(18).insert(database, mac)
        val after = System.currentTimeMillis()
        database.openHelper.readableDatabase.query("SELECT devicesTmpId, _utcCreatedAt FROM ClearLogsTmp").use {
            assertTrue(it.moveToFirst())
            assertEquals(device!!.id, it.getLong(0))
            assertTrue(it.getLong(1) in before..after)
        }
    }
}
