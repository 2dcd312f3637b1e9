// Stand-in for datatransport's EventStore, named by the merged library half of
// app/database/AppInfoDao.java; nothing runs it.
package store

interface EventStore
