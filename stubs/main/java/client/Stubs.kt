// Stand-ins for Play services client types (ClientSettings, AnyClient, BaseGmsClient) named by the
// merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs
// them.
package client

import android.accounts.Account
import collection.ArraySet
import signin.SignInConfig

class ClientSettings(
    account: Account?,
    scopes: ArraySet?,
    realClientPackageName: String?,
    realClientClassName: String?,
    signInConfig: SignInConfig?
)

interface AnyClient

open class BaseClient {
    open fun getService(): Any? = null
}
