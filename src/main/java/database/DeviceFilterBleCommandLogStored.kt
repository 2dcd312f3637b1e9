/*
 * Looks up the device by its MAC address and inserts one clear-log row for it, running both
 * queries on the IO dispatcher rather than the caller's thread.
 */
package database

import app.model.ClearLogsTmp
import com.welsavio.dralelor.core.database.DraleLorDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.TimeUtils

/**
 * Stores the filter-usage clear command as a ClearLogsTmp row of the device with the given MAC
 * address, created now. No row is written when the device has no DevicesTmp row. The Int is the
 * merged-class id the caller builds it with.
 */
class DeviceFilterBleCommandLogStored(private val id: Int) {
    suspend fun insert(database: DraleLorDatabase, macAddress: String) = withContext(Dispatchers.IO) {
        // For an unknown address the whole call returns null; otherwise it returns whatever
        // insertClearLogs returns.
        val device = database.deviceDao().getDeviceByMacAddress(macAddress) ?: return@withContext null
        // Timestamps as DevicesTmp sets them: created now (UTC and local), the rest unset.
        database.clearLogsTmpDao().insertClearLogs(
            ClearLogsTmp(
                0, "", device.id,
                TimeUtils.currentUtcTimestamp(), 99999999999999L, 99999999999999L, 99999999999999L,
                TimeUtils.currentTimestamp(), 0L, 0L, 0L
            )
        )
    }
}
