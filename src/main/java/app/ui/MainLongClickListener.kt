/*
 * Runs the main screen's disconnect action in a coroutine when the button is long-pressed.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dralelor.coroutines.MainDisconnectAction
import com.welsavio.dralelor.views.MainFragment
import kotlinx.coroutines.launch

/**
 * A long click on the main screen's button (MainFragment passes code 0): disconnects the device and
 * forgets its address (MainDisconnectAction).
 */
class MainLongClickListener(val code: Int, private val fragment: MainFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // The fragment's lifecycleScope cancels the action if the fragment is destroyed first;
        // returning true consumes the long press, so no click follows it.
        fragment.lifecycleScope.launch { fragment.MainDisconnectAction() }
        return true
    }
}
