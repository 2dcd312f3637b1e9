// Stand-in for prefetch.PrefetchTask, RecyclerView's GapWorker.Task under an invented name, which
// app/layout/ViewOrderComparator.java sorts; it exists nowhere under this name. Only the fields it reads.
package prefetch

import androidx.recyclerview.widget.RecyclerView

class PrefetchTask {
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var immediate: Boolean = false

    @JvmField
    var velocity: Int = 0

    @JvmField
    var distance: Int = 0
}
