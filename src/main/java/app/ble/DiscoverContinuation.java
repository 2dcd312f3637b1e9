/*
 * Holds the suspended state of a GattClient.discoverServices call; on resume it stores the result,
 * sets the sign bit of flags and calls discoverServices again with itself as the continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiscoverContinuation extends ContinuationImpl {
    public GattClient client;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public DiscoverContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.discoverServices(this);
    }
}
