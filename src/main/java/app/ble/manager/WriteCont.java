/*
 * Holds the suspended state of DeviceSession.removeRequestObserver across a suspension.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE makes label 1 read as -2147483647; the null name passes nothing,
        // so this object carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.session.removeRequestObserver(null, this);
    }

    public WriteCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
