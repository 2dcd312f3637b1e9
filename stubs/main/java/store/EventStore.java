// Stand-in for Firebase datatransport internals named by the merged library half of app/database/AppInfoDao.java; nothing runs it.
package store;

public interface EventStore {
}
