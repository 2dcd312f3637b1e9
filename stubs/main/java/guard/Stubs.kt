// Stand-in for datatransport's SynchronizationGuard, named by the merged library half of
// app/database/AppInfoDao.java; nothing runs it.
package guard

interface SynchronizationGuard
