/*
 * Launches the dialog block as a child of a coroutineScope, which returns only after that child
 * finishes.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.views.DeviceFragment
import coroutine.context.CoroutineLauncher
import kotlinx.coroutines.coroutineScope

/**
 * The power-off click: shows the caution dialog (ShowResetDialogCoroutine); its confirm button
 * turns the device off. Call on the main thread.
 */
suspend fun DeviceFragment.ShowPowerOffDialog() {
    coroutineScope {
        CoroutineLauncher.launch(this, null, ShowResetDialogCoroutine(this@ShowPowerOffDialog, null), 3)
    }
}
