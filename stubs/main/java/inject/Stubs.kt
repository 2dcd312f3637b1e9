// Stand-in for inject.Factory, Dagger's Factory (a Provider) as the merged datatransport halves of
// app/database/AppInfoDao.java and backend/SwitchingProvider.java name it; nothing runs them.
package inject

interface Factory {
    fun get(): Any?
}
