package app.dralelor.coroutines;

import com.welsavio.dralelor.views.DeviceFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds state for a suspending DeviceFragment.addObservers call. The result and label are saved
 * before re-entering it, so it can continue from where it stopped.
 */
public final class DeviceFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DeviceFragment fragment;
    public Object result;
    public int state;
    public DeviceFragment fragmentRef;
    public DeviceFragmentContinuation(DeviceFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }
    @Override public final Object
    invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks the label as resumed
        state |= Integer.MIN_VALUE;
        return fragment.addObservers(this);
    }
}
