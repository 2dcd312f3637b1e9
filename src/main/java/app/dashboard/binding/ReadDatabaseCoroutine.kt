package app.dashboard.binding

import cache.CacheConfig
import device.CreateDeviceSetting
import device.SetDefaultDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readDatabase(viewModel: FilterViewModel) {
    val cacheConfig = CacheConfig(20)

    val database = viewModel.getActivityViewModel().getDatabase()
    val deviceScanner = viewModel.getActivityViewModel().deviceScanner

    // There is no try/catch here, so failures from the row jobs reach the caller.
    withContext(Dispatchers.IO) {
        // A picked device gets its row (kept if it exists) before it is made the default.
        CreateDeviceSetting(
            cacheConfig,
            database,
            deviceScanner,
            viewModel.informationFrameData.value,
            viewModel.getActivityViewModel().filterSettings,
            null
        ).invokeSuspend(Unit)
        SetDefaultDevice(
            database,
            deviceScanner,
            cacheConfig,
            null
        ).invokeSuspend(Unit)
    }
}
