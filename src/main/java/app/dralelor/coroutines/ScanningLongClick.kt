/*
 * Long-press listener that starts the scanning fragment's QR flow.
 */
package app.dralelor.coroutines

import android.view.View
import com.welsavio.dralelor.views.ScanningFragment

/**
 * Long click on the scanning screen's start button: connect by QR code (kind 1).
 */
class ScanningLongClick(kind: Int, private val fragment: ScanningFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.startScanQR2()
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
