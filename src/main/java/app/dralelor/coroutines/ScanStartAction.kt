/*
 * Connects to the chosen MAC address, then launches a connecting toast on Main in the view
 * lifecycle scope without awaiting it.
 */
package app.dralelor.coroutines

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ScanningFragment.ScanStartAction()
{
    val connector = viewModel.activityViewModel.deviceScanner
    // A null chooseDeviceMacAddress throws here, before any toast.
    connector.connect(viewModel.chooseDeviceMacAddress!!)

    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main)
    {
        ShowConnectingToast()
    }

} // suspend fun
