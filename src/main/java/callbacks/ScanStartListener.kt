/*
 * Takes the text of a scanned code as a device address, stores it on the scanning view model and
 * then starts the connect action.
 */
package callbacks

import androidx.lifecycle.lifecycleScope
import app.dralelor.coroutines.ScanStartAction
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.launch

/**
 * The QR scan's result (kind 2): the scanned text is the MAC address of the device to connect to.
 */
class ScanStartListener(kind: Int, private val fragment: ScanningFragment) : OnSuccessListener<Barcode> {
    override fun onSuccess(barcode: Barcode) {
        // A code without raw text is ignored: nothing is stored and no action starts.
        val address = barcode.rawValue ?: return
        fragment.viewModel.chooseDeviceMacAddress = address
        // The view lifecycle scope cancels the action when the fragment's view is destroyed, and
        // the address has already been stored by then.
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.ScanStartAction() }
    }
}
