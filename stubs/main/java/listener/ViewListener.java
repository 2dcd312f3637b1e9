// Stand-in for the accessibility-command interface (androidx AccessibilityViewCommand in another
// shape) that app/dialog/DialogHelper.java implements; nothing calls it.
package listener;

import android.view.View;

public interface ViewListener {
    boolean onViewClick(View view);
}
