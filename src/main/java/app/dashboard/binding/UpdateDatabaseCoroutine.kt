/*
 * Saves the current device settings to the database. It reads the database, the scanner, the
 * information frame value and the filter settings from the view models on the calling thread. It
 * then runs UpdateDeviceSetting with CacheConfig(20) on Dispatchers.IO. Any Exception is logged
 * under the view model's logger name.
 */
package app.dashboard.binding

import com.welsavio.dralelor.databinding.DashboardBinding
import app.log.AppLog
import cache.CacheConfig
import device.UpdateDeviceSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateDatabaseWithDeviceTmp(dataBinding: DashboardBinding, viewModel: FilterViewModel) {
    try {
        val cacheConfig = CacheConfig(20)

        val activityViewModel = viewModel.getActivityViewModel()
        val database = activityViewModel.getDatabase()
        val deviceScanner = activityViewModel.deviceScanner
        // The frame value is read once, before the switch to IO, so later changes do not reach
        // this write.
        val mibFrameData = viewModel.informationFrameData.value
        val filterSettings = activityViewModel.filterSettings

        withContext(Dispatchers.IO) {
            UpdateDeviceSetting(
                cacheConfig,
                database,
                deviceScanner,
                mibFrameData,
                filterSettings,
                null
            ).invokeSuspend(Unit)
        }

    } catch (exception: Exception) {
        AppLog.logError("updateDatabaseWithDeviceTmp(): ", exception, viewModel.logger.simpleName)
    }
}
