/*
 * Holds the suspended state of a GattClient.enableResponseByUuid call; on resume it stores the
 * result, sets the sign bit of flags and re-enters enableResponseByUuid with two null arguments
 * and itself as the continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnableResponseByUuidContinuation extends ContinuationImpl {
    public GattClient client;
    public Object result;
    public int flags;
    public final GattClient delegate;

    public EnableResponseByUuidContinuation(GattClient delegate, Continuation $completion) {
        super($completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.enableResponseByUuid(null, null, this);
    }
}
