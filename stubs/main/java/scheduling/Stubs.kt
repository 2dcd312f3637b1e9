// Stand-in for datatransport's DefaultScheduler and WorkScheduler factory, named by the merged
// library half of app/database/AppInfoDao.java; nothing runs it.
package scheduling

import backend.BackendRegistry
import guard.SynchronizationGuard
import java.util.concurrent.Executor
import store.EventStore
import workers.WorkScheduler

/**
 * Keeps none of its arguments; the library's DefaultScheduler stores them to schedule events.
 */
class DefaultScheduler(
    executor: Executor?,
    backendRegistry: BackendRegistry?,
    workScheduler: WorkScheduler?,
    eventStore: EventStore?,
    guard: SynchronizationGuard?
)

class WorkSchedulerFactory
