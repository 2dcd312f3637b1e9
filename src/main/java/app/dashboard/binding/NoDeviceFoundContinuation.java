package app.dashboard.binding;

import app.coroutine.internal.ResumableContinuation;
import kotlin.coroutines.Continuation;

public final class NoDeviceFoundContinuation extends ResumableContinuation {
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
        // Sets the sign bit of label, the resume flag, then re-enters updateScanningDevice with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateScanningDevice(null, null, this);
    }
}
