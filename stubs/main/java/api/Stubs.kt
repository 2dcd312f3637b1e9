// Stand-in for Play services' RemoteCall, which the merged library half of
// app/database/ClearLogsTmpDao.java implements; nothing runs it.
package api

import client.AnyClient

interface RemoteCall {
    fun transact(client: AnyClient?, taskCompletion: Any?)
}
