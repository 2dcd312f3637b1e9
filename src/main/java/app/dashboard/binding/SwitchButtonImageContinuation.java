/*
 * Stores the resume state for a suspended call to
 * updateUiSwitchButtonImageByBluetoothConnectionStatus2 of DashboardBindingAdapter.
 */
package app.dashboard.binding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SwitchButtonImageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DashboardBindingAdapter outer;
    public DashboardBindingAdapter viewModel;

    public SwitchButtonImageContinuation(DashboardBindingAdapter dashboardBindingAdapter, Continuation continuation) {
        super(continuation);
        this.outer = dashboardBindingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Marks label with its top bit, then re-enters that method with this object, passing 0 and
        // null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateUiSwitchButtonImageByBluetoothConnectionStatus2(0, null, this);
    }
}
