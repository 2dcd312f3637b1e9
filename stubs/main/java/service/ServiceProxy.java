// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package service;

import ipc.BaseProxy;

public class ServiceProxy extends BaseProxy {
}
