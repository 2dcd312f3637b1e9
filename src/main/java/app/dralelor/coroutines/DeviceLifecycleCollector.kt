package app.dralelor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welsavio.dralelor.views.DeviceFragment

suspend fun DeviceFragment.DeviceLifecycleCollector()
{
    val lifecycleScope = viewLifecycleOwner.lifecycle

    if (lifecycleScope.currentState != Lifecycle.State.DESTROYED)
    {
        // Suspends until destroyed, cancelling the polling loop on each stop and restarting it on
        // each start.
        lifecycleScope.repeatOnLifecycle(state = Lifecycle.State.STARTED)
        {
            DevicePollingLoop()
        }
    }
}
