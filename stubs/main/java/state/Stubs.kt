// Stand-in for state.AbstractSavedState, androidx.customview's AbstractSavedState with its super state as a field,
// which app/layout/SavedState.java extends; it exists nowhere under this name. Only the constructors and field used.
package state

import android.os.Parcel
import android.os.Parcelable

abstract class AbstractSavedState : Parcelable {
    @JvmField
    val superState: Parcelable?

    constructor(superState: Parcelable) {
        this.superState = superState
    }

    constructor(parcel: Parcel, loader: ClassLoader?) {
        // A null read stays null here, where androidx substitutes its EMPTY_STATE.
        superState = parcel.readParcelable(loader)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superState, flags)
    }
}
