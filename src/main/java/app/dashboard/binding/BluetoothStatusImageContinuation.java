/*
 * Holds the resume value and label for a suspended call to updateUiBluetoothStatusImage2 of
 * DashboardBindingAdapter.
 */
package app.dashboard.binding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BluetoothStatusImageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DashboardBindingAdapter outer;
    public DashboardBindingAdapter viewModel;

    public BluetoothStatusImageContinuation(DashboardBindingAdapter dashboardBindingAdapter, Continuation continuation) {
        super(continuation);
        this.outer = dashboardBindingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sets the top bit of label, then calls updateUiBluetoothStatusImage2 again with this
        // object, passing 0 and null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateUiBluetoothStatusImage2(0, null, this);
    }
}
