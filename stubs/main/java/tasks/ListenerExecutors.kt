// Stand-in for Play services' TaskExecutors under the name ScanningFragment.startScanQR2 calls:
// MAIN is TaskExecutors.MAIN_THREAD.
package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object ListenerExecutors {
    @JvmField val MAIN: Executor = TaskExecutors.MAIN_THREAD
}
