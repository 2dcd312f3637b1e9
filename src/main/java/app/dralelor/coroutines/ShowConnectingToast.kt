/*
 * Runs ShowConnectingToastCoroutine's body in place with a null completion, rather than launching
 * it.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.views.ScanningFragment

/**
 * The scanning screen once a connection is asked for: the "device connecting" toast.
 */
suspend fun ScanningFragment.ShowConnectingToast() {
    ShowConnectingToastCoroutine(this, null).invokeSuspend(Unit)
}
