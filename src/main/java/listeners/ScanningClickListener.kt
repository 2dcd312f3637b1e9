/*
 * Toggles the device list between shown and hidden on each click.
 */
package listeners

import android.view.View
import com.welsavio.dralelor.views.ScanningFragment

/**
 * Click on the scanning screen's expand button (kind 4): shows or hides the device list.
 */
class ScanningClickListener(kind: Int, private val fragment: ScanningFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = fragment.dataBinding.rvDevices
        // Any state other than VISIBLE, including GONE, becomes VISIBLE; hiding uses INVISIBLE,
        // which keeps the list's space in the layout.
        list.visibility = if (list.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }
}
