/*
 * Loads the saved device record on an IO thread, applies it to the filter and volume settings,
 * then reconnects to its stored MAC address. A null record does nothing, and failures are logged.
 */
package app.dashboard.binding

import cache.CacheConfig
import app.model.DevicesTmp
import device.LaunchAppInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.AppLog

internal suspend fun resumeDataFromDatabase(viewModel: ActivityViewModel) {
    try {
        val cacheConfig = CacheConfig(20)
        val database = viewModel.database
        withContext(Dispatchers.IO) { LaunchAppInit(database, cacheConfig, null).invokeSuspend(Unit) as DevicesTmp? }?.let { tmp ->
            with(tmp) {
                with(viewModel.filterSettings) {
                    update(tmp)
                }
                with(viewModel.volumeSettings) {
                    update(tmp)
                }
                // Connects only after both settings objects have been updated from the record.
                viewModel.deviceScanner.connect(macAddress)

            }
        }
    } catch (e: Exception) {
        AppLog.log("resumeDataFromDatabase(): ", e, viewModel.logger.tag())
    }
}
