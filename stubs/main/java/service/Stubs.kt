// Stand-ins for a Play services API client, its service proxy, request and result callback, named by
// the merged library half of app/database/ClearLogsTmpDao.java; nothing runs it.
package service

import client.AnyClient
import client.BaseClient
import ipc.BaseProxy
import java.util.concurrent.atomic.AtomicReference
import listener.CallbackListener
import tasks.TaskCompletion

open class ServiceClient : BaseClient(), AnyClient

open class ServiceProxy : BaseProxy()

class ServiceRequest

class ResultCallback(listener: CallbackListener?, reference: AtomicReference<*>?, task: TaskCompletion?)
