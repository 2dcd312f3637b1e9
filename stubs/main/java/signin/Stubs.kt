// Stand-in for Play services' SignInOptions (its DEFAULT), named by the merged library half of
// app/database/AppInfoDao.java; nothing runs it.
package signin

class SignInConfig {
    companion object {
        @JvmField
        val DEFAULT = SignInConfig()
    }
}
