// Stand-ins for the androidx.core ViewCompat parts that app/layout/ViewOrderComparator.java names under the
// invented package viewsupport: ViewCompatHelper.viewMap and ViewElevationHelper.getZ (= ViewCompat.getZ).
// They exist nowhere under these names. Only these members.
package viewsupport

import android.view.View
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

object ViewCompatHelper {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}

object ViewElevationHelper {
    @JvmStatic
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
