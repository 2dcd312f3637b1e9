// Stand-ins for Play services' BaseProxy and parcel helpers, named by the merged library half of
// app/database/ClearLogsTmpDao.java; nothing runs it.
package ipc

import android.os.Parcel

open class BaseProxy {
    @JvmField
    var descriptor: String? = null

    open fun transact(parcel: Parcel?, code: Int) {
    }
}

object ParcelUtils {
    @JvmStatic
    fun writeBinder(parcel: Parcel?, binder: Any?) {
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel?, value: Any?) {
    }
}
