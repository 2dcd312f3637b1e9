package app.dashboard.binding

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.databinding.ActivityMainBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun observeActivityState(activityViewModel: ActivityViewModel, dataBinding: ActivityMainBinding) {
    // Without a pending job, neither observer below is started.
    val pending = activityViewModel.job ?: return

    // Wait for the pending job to finish before observing
    pending.join()

    // If the binding has no lifecycle owner, nothing is launched.
    dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
        activityViewModel.observeConnectionStatus()
    }

    dataBinding.lifecycleOwner?.lifecycleScope?.launch {
        activityViewModel.consumeDeviceEvents()
    }
}

/**
 * MainActivity launches observeActivityState as a block object: this class is that block (a
 * `suspend CoroutineScope.() -> Unit`); the completion argument is not used.
 */
class ObserveActivityStateCoroutine(
    private val activityViewModel: ActivityViewModel,
    private val dataBinding: ActivityMainBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeActivityState(activityViewModel, dataBinding)
}

// Registers the view model's observers of the device's connection state and GATT status.
suspend fun ActivityViewModel.observeConnectionStatus() {
    awaitBoundService()
    monitorConnectionStatus(this)
    observeGattStatus(this)
}

// Records the app info, then restores the default device's settings and reconnects it.
suspend fun ActivityViewModel.consumeDeviceEvents() {
    withContext(Dispatchers.IO) { AppInfoInitAction(this@consumeDeviceEvents, null).invokeSuspend(Unit) }
    awaitBoundService()
    resumeDataFromDatabase(this)
}

// The observers and the reconnect go to the service that MainActivity's gattServiceConnection hands
// to deviceScanner once it is bound, which can be after the database job is done.
private suspend fun ActivityViewModel.awaitBoundService() {
    while (deviceScanner.device == null) delay(50)
}
