// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package client;

import android.accounts.Account;
import collection.ArraySet;
import signin.SignInConfig;

public class ClientSettings {
    public ClientSettings(Account account, ArraySet scopes, String realClientPackageName, String realClientClassName, SignInConfig signInConfig) {
    }
}
