package app.dashboard.binding

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun observeActivityState(activityViewModel: ActivityViewModel, dataBinding: ActivityMainBinding) {
    // Without a pending job, neither observer below is started.
    val pending = activityViewModel.pending ?: return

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
