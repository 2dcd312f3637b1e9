// Stand-ins for a Play services listener (named by the merged library half of
// app/database/ClearLogsTmpDao.java) and the accessibility command interface that
// app/dialog/DialogHelper.java implements (androidx AccessibilityViewCommand in another shape);
// nothing calls them.
package listener

import android.view.View

interface CallbackListener

interface ViewListener {
    fun onViewClick(view: View?): Boolean
}
