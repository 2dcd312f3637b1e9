// Stand-in for provider.Provider, javax.inject's Provider as the merged datatransport half of
// app/database/AppInfoDao.java names it; nothing runs it.
package provider

interface Provider {
    fun get(): Any?
}
