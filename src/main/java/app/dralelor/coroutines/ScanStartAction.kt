package app.dralelor.coroutines

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ScanningFragment.ScanStartAction()
{
    val connector = sharedModel.database.deviceScanner
    connector.connect(sharedModel.requestCode)

    // Not awaited, so this returns at once; the job is cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main)
    {
        UpdateSwitchButtonCoroutine()
    }

} // suspend fun
