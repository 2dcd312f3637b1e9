/*
 * Saves the suspended state of DeviceSession.removeAllResponseObserver for its resumption.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets the sign bit only, so label 2 becomes -2147483646 before
        // the method is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.removeAllResponseObserver(this);
    }

    public ResponseCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
