/*
 * Holds the suspended state of DeviceSession.removeAllConnectionStateObserver while it waits to
 * resume.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionStatusCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit: label 0 becomes Integer.MIN_VALUE, label
        // 1 becomes -2147483647, then the method is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.removeAllConnectionStateObserver(this);
    }

    public ConnectionStatusCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
