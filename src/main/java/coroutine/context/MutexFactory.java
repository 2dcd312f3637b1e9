/*
 * Each call makes a new mutex that starts unlocked and is independent of any other.
 */
package coroutine.context;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** kotlinx's Mutex(), unlocked. */
public final class MutexFactory {
    private MutexFactory() {
    }

    public static Mutex create() {
        return MutexKt.Mutex(false);
    }
}
