// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package ipc;

import android.os.Parcel;

public class BaseProxy {
    public String descriptor;

    public void transact(Parcel parcel, int code) {
    }
}
