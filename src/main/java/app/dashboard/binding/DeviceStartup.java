/*
 * A one-call launch block that captures a connection state, the dashboard binding and its adapter.
 * When run, it passes them to updateUiWithInfoReceivedFromDevice with the block itself as the
 * continuation.
 */
package app.dashboard.binding;

import app.dralelor.coroutines.SuspendCall;
import com.welsavio.dralelor.databinding.DashboardBinding;
import kotlin.coroutines.Continuation;

/** Launch block for DeviceStartup.kt: the dashboard's reaction to a connection state. */
public final class DeviceStartup extends SuspendCall {
    public final int state;
    public final DashboardBinding binding;
    public final DashboardBindingAdapter viewModel;

    public DeviceStartup(int state, DashboardBinding binding, DashboardBindingAdapter viewModel, Continuation completion) {
        super(completion);
        this.state = state;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceStartup(state, binding, viewModel, completion);
    }

    @Override
    protected Object call() {
        // If the UI update suspends, this returns COROUTINE_SUSPENDED, and SuspendCall waits for
        // the resume.
        return DeviceStartupKt.updateUiWithInfoReceivedFromDevice(viewModel, state, binding, this);
    }
}
