/*
 * Starts a coroutine in the given scope and returns its Job, using the empty context when the
 * context is defaulted or null.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx's launch(scope, context, start, block) as called from Java: bit 1 of the mask means the
 * context is defaulted, bit 2 the start.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The start is always DEFAULT, so bit 2 needs no branch; mask 3 with any context launches
        // with EmptyCoroutineContext and DEFAULT.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
