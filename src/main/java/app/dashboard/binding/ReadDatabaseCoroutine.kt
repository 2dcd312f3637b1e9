package app.dashboard.binding

import app.support.UpdateThreshold
import device.SetDefaultDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readDatabase(viewModel: FilterViewModel) {
    val updateThreshold = UpdateThreshold(20)

    val database = viewModel.getActivityViewModel().getDatabase()
    val deviceScanner = viewModel.getActivityViewModel().deviceScanner

    // There is no try/catch here, so failures from readDefaultDevice reach the caller.
    withContext(Dispatchers.IO) {
        SetDefaultDevice(
            database,
            deviceScanner,
            updateThreshold
        ).readDefaultDevice()
    }
}
