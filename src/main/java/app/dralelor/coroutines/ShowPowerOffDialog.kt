package app.dralelor.coroutines

import com.welsavio.dralelor.views.DeviceFragment
import coroutine.context.CoroutineLauncher
import kotlinx.coroutines.coroutineScope

/**
 * The power-off click: shows the caution dialog (ShowResetDialogCoroutine); its confirm button
 * turns the device off. Call on the main thread.
 */
suspend fun DeviceFragment.StartCollectingWork() {
    coroutineScope {
        CoroutineLauncher.launch(this, null, ShowResetDialogCoroutine(this@StartCollectingWork, null), 3)
    }
}
