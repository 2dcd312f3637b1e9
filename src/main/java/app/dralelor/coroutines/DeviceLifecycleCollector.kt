/*
 * Runs DevicePollingLoop while the view lifecycle is STARTED, cancelling it on stop and
 * relaunching it on each new start.
 */
package app.dralelor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welsavio.dralelor.views.DeviceFragment

suspend fun DeviceFragment.DeviceLifecycleCollector()
{
    val viewLifecycle = viewLifecycleOwner.lifecycle

    if (viewLifecycle.currentState != Lifecycle.State.DESTROYED)
    {
        // Suspends the caller until the view lifecycle is destroyed.
        viewLifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED)
        {
            DevicePollingLoop()
        }
    }
}
