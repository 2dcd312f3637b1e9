/*
 * Holds the suspended state of DeviceSession.disconnect between its suspension and resumption.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectScanCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is kept in result and the sign bit set on label, so label 1 becomes
        // -2147483647 before disconnect is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.session.disconnect(this);
    }

    public ConnectScanCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
