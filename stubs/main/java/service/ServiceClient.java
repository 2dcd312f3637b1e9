// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package service;

import client.AnyClient;
import client.BaseClient;

public class ServiceClient extends BaseClient implements AnyClient {
}
