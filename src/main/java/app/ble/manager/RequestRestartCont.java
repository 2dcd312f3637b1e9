/*
 * Holds the suspended state of DeviceSession.addGattStatusObserver across a suspension.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestRestartCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label keeps its low bits under the sign bit, 0 becoming Integer.MIN_VALUE; both
        // arguments are null, so the state travels on this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.addGattStatusObserver(null, null, this);
    }

    public RequestRestartCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
