/*
 * Holds the suspended state of a GattClient.closeGatt call; resuming stores the result, marks
 * flags and calls closeGatt again with this object as its continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CloseGattContinuation extends ContinuationImpl {
    public GattClient client;
    public Mutex mutex;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public CloseGattContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE has only the sign bit set, so this OR leaves the lower bits of flags
        // as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.closeGatt(this);
    }
}
