// Stand-in for androidx.fragment's animation-cancel listener named by the merged library half of app/database/AppInfoDao.java; nothing runs it.
package os;

public interface CancelListener {
    void onAnimationCancel();
}
