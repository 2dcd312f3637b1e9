/*
 * Switches the scanning screen to its device-list state by changing two view visibilities; only
 * the binding is kept.
 */
package app.dashboard.binding

import android.content.res.Resources
import android.view.View
import com.welsavio.dralelor.databinding.FragmentScanningBinding

/**
 * The devices-found state of the scanning screen, sibling of ScanningStatusAction and
 * NoDeviceFoundAction: the status line goes away and the device list shows.
 */
class ScannedDeviceAction(resources: Resources, private val binding: FragmentScanningBinding, viewModel: DeviceScanViewModel) {
    fun update() {
        // Unlike INVISIBLE, GONE frees the line's space for the list.
        binding.statusText.visibility = View.GONE
        binding.rvDevices.visibility = View.VISIBLE
    }
}
