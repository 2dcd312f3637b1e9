/*
 * A single suspendable step that clears the filter usage through SwitchController, passing itself
 * as the continuation; the binding and view model it holds are used only to build copies in
 * create.
 */
package viewmodels;

import app.dashboard.binding.DashboardBindingAdapter;
import app.dralelor.coroutines.SuspendCall;
import app.switches.SwitchController;
import com.welsavio.dralelor.databinding.DashboardBinding;
import kotlin.coroutines.Continuation;

/**
 * Launch block of the gauge click (DeviceClickListener 4): asks for the filter usage to be cleared;
 * the command loop (collectDeviceData) sends it.
 */
public final class DeviceBindingTask extends SuspendCall {
    public final DashboardBinding binding;
    public final DashboardBindingAdapter viewModel;

    public DeviceBindingTask(DashboardBinding binding, DashboardBindingAdapter viewModel, Continuation completion) {
        super(completion);
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /**
     * Each start gets a new instance bound to the given completion, and the incoming value is
     * ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceBindingTask(binding, viewModel, completion);
    }

    /**
     * Whatever clearUsageTime gives back reaches the caller unchanged.
     */
    @Override
    protected Object call() {
        return SwitchController.INSTANCE.clearUsageTime(Boolean.TRUE, this);
    }
}
