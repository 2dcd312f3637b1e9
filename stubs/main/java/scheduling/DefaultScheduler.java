// Stand-in for Firebase datatransport internals named by the merged library half of app/database/AppInfoDao.java; nothing runs it.
package scheduling;

import backend.BackendRegistry;
import guard.SynchronizationGuard;
import java.util.concurrent.Executor;
import store.EventStore;
import workers.WorkScheduler;

public class DefaultScheduler {
    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
    }
}
