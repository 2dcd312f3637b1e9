// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package ipc;

import android.os.Parcel;

public final class ParcelUtils {
    public static void writeBinder(Parcel parcel, Object binder) {
    }

    public static void writeParcelable(Parcel parcel, Object value) {
    }
}
