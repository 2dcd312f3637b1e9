/*
 * Holds the suspended state of DeviceSession.removeAllDeviceScanResultListObserver between
 * suspension and resumption.
 */
package app.ble.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanResultCont extends ContinuationImpl {
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label, so 1 becomes -2147483647, before the
        // method is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.session.removeAllDeviceScanResultListObserver(this);
    }

    public ScanResultCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
