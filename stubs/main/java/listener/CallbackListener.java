// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package listener;

public interface CallbackListener {
}
