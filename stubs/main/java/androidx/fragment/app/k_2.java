// Stand-in for an obfuscated androidx.fragment internal named by the merged library half of app/database/AppInfoDao.java; nothing runs it.
package androidx.fragment.app;

public class k_2 {
}
