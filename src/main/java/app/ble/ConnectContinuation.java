/*
 * Holds the suspended state of a GattClient.connect call; on resume it stores the result, sets the
 * sign bit of flags and re-enters connect with null, zero and false arguments and itself as the
 * continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public GattClient client;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public ConnectContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.connect(null, null, null, null, 0, false, this);
    }
}
