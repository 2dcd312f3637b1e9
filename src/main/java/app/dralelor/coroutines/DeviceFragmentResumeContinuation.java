/*
 * Carries the state of a suspended DeviceFragment.removeObservers call so that the call can pick
 * up again after it suspends. invokeSuspend records the resumed value, flags the label, and
 * re-enters removeObservers with this same object.
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.views.DeviceFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeviceFragmentResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DeviceFragment fragment;
    /**
     * Set on every resume before removeObservers is re-entered, so that removeObservers can read
     * the resumed value.
     */
    public Object result;
    public int state;
    public DeviceFragment fragmentRef;
    public DeviceFragmentResumeContinuation(DeviceFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }
    @Override public final Object
    invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks the label as resumed
        state |= Integer.MIN_VALUE;
        return fragment.removeObservers(this);
    }
}
