// Stand-ins for obfuscated androidx.appcompat.widget names that real appcompat does not have.
// m4_2: the parameter type of app.startup.StartupRegistry.k; no members are used.
// s3_2: the Parcelable.Creator that app/layout/SavedState.java uses as its CREATOR; nothing reads a SavedState back here.
package androidx.appcompat.widget

class m4_2

class s3_2<T>(val kind: Int) : android.os.Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: android.os.Parcel, loader: ClassLoader?): T = throw UnsupportedOperationException()
    override fun createFromParcel(source: android.os.Parcel): T = throw UnsupportedOperationException()
    override fun newArray(size: Int): Array<T> = throw UnsupportedOperationException()
}
