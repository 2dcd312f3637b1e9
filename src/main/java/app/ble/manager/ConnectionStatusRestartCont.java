/*
 * Holds the suspended state of DeviceSession.addConnectionStateObserver so a resumed call can pick
 * up where it stopped.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionStatusRestartCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label keeps its low bits under the sign bit, so 3 becomes -2147483645; both arguments
        // are null, leaving this object as the only carrier of state.
        this.label |= Integer.MIN_VALUE;
        return this.session.addConnectionStateObserver(null, null, this);
    }

    public ConnectionStatusRestartCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
