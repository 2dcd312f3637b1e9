/*
 * Launch block that hands a device acknowledgement, with the dashboard adapter and binding, to
 * validateDevice. It is that call's continuation, so the call's suspension and resumption both run
 * through SuspendCall.
 */
package app.dashboard.binding;

import app.dralelor.coroutines.SuspendCall;
import com.welsavio.dralelor.databinding.DashboardBinding;
import device.report.AckReport;
import kotlin.coroutines.Continuation;

/** Launch block for DeviceValidationJob.kt: a device acknowledgement. */
public final class DeviceValidationJob extends SuspendCall {
    public final AckReport ack;
    public final DashboardBindingAdapter viewModel;
    public final DashboardBinding binding;

    public DeviceValidationJob(AckReport ack, DashboardBindingAdapter viewModel, DashboardBinding binding, Continuation completion) {
        super(completion);
        this.ack = ack;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored; each launch gets a new block with fresh state.
        return new DeviceValidationJob(ack, viewModel, binding, completion);
    }

    @Override
    protected Object call() {
        // If validateDevice suspends, its later resume finishes this block with Unit.
        return DeviceValidationJobKt.validateDevice(ack, viewModel, binding, this);
    }
}
