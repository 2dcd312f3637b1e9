/*
 * Click listener that runs the scanner call inside the fragment view's lifecycle coroutine scope.
 */
package app.dralelor.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ble.device.DeviceConnector
import com.welsavio.dralelor.views.ScanningFragment
import kotlinx.coroutines.launch

/**
 * Click on the scanning screen's start (flag 0) or stop (flag 1) button: the device controller
 * starts or stops the scan.
 */
class ScanningStartClick(private val fragment: ScanningFragment, private val scanner: DeviceConnector, private val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view lifecycle scope cancels the call if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Only flag 0 starts the scan; 1 or any other value stops it.
            if (flag == 0) scanner.scanDevice() else scanner.stopScanDevice()
        }
    }
}
