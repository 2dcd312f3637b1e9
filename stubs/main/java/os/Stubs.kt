// Stand-in for androidx.fragment's animation-cancel listener (CancellationSignal.OnCancelListener),
// which the merged library half of app/database/AppInfoDao.java implements; nothing runs it.
package os

interface CancelListener {
    fun onAnimationCancel()
}
