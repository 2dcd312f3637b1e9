// Stand-ins for obfuscated androidx.appcompat.widget names that real appcompat does not have.
// m4_2: the parameter type of app.startup.StartupRegistry.k; no members are used.
// s3_2: the Parcelable.Creator that app/layout/SavedState.java uses as its CREATOR; nothing reads a SavedState back here.
// InstallationEntryBuilder: Firebase PersistedInstallationEntry.Builder, used by installations/InstallationEntry.java.
package androidx.appcompat.widget

class m4_2

class s3_2<T>(val kind: Int) : android.os.Parcelable.ClassLoaderCreator<T> {
    /**
     * Each method here throws UnsupportedOperationException, while a real Parcelable.Creator
     * returns a new object, or an array of the given size.
     */
    override fun createFromParcel(source: android.os.Parcel, loader: ClassLoader?): T = throw UnsupportedOperationException()
    override fun createFromParcel(source: android.os.Parcel): T = throw UnsupportedOperationException()
    override fun newArray(size: Int): Array<T> = throw UnsupportedOperationException()
}

class InstallationEntryBuilder {
    @JvmField
    var tokenCreationEpochInSecs: Long? = null

    @JvmField
    var expiresInSecs: Long? = null

    private var registrationStatus: com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus? = null

    fun setRegistrationStatus(status: com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus): InstallationEntryBuilder {
        registrationStatus = status
        return this
    }

    fun build(): installations.InstallationEntry = installations.InstallationEntry(
        null, registrationStatus!!, null, null, expiresInSecs ?: 0L, tokenCreationEpochInSecs ?: 0L, null
    )
}
