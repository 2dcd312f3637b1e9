// Stand-in for datatransport's WorkScheduler, named by the merged library half of
// app/database/AppInfoDao.java; nothing runs it.
package workers

interface WorkScheduler
