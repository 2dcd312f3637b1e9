package app.dashboard.binding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NoDeviceFoundContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeviceScanViewModel outer;
    public DeviceScanViewModel owner;

    public NoDeviceFoundContinuation(DeviceScanViewModel lst, Continuation continuation) {
        super(continuation);
        this.outer = lst;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sets the sign bit of label, the resume flag, then re-enters scanningDevice with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.scanningDevice(null, null, this);
    }
}
