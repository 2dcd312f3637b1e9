// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package api;

import client.AnyClient;

public interface RemoteCall {
    void transact(AnyClient client, Object taskCompletion);
}
