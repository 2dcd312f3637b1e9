// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package signin;

public class SignInConfig {
    public static final SignInConfig DEFAULT = new SignInConfig();
}
