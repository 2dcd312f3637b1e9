/*
 * Asks the fragment's root view to redraw.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.views.MainFragment

/**
 * Runs on the main thread after MainDisconnectAction's disconnect. The main layout holds no status
 * icon of its own, so the screen is redrawn.
 */
suspend fun MainFragment.UpdateIconCoroutine() {
    // Once the view is gone, view is null and nothing happens.
    view?.invalidate()
}
