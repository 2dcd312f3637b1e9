/*
 * Saves the suspended state of DeviceSession.addRequestObserver while it is suspended.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseRestartCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label, 1 becoming -2147483647; with both arguments null, this
        // object is what carries the saved state back in.
        this.label |= Integer.MIN_VALUE;
        return this.session.addRequestObserver(null, null, this);
    }

    public ResponseRestartCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
