/*
 * Launch block carrying one progress value. It updates the replacement notification synchronously,
 * then awaits updateFilterStatus with itself as the continuation.
 */
package app.dashboard.binding;

import app.dralelor.coroutines.SuspendCall;
import com.welsavio.dralelor.databinding.DashboardBinding;
import kotlin.coroutines.Continuation;

/**
 * Launch block for a new progress value (DataObserver kind 2): the replacement notification, then
 * the filter status (UpdateFilterStatusCoroutine.kt). Runs on the main thread.
 */
public final class FloatUpdateAction extends SuspendCall {
    public final float value;
    public final DashboardBindingAdapter viewModel;
    public final DashboardBinding binding;

    public FloatUpdateAction(float value, DashboardBindingAdapter viewModel, DashboardBinding binding, Continuation completion) {
        super(completion);
        this.value = value;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new FloatUpdateAction(value, viewModel, binding, completion);
    }

    @Override
    protected Object call() {
        // Runs before any suspension and only on the first invokeSuspend. A resume finds label 1
        // in SuspendCall and skips call(), so the notification is never updated twice.
        viewModel.updateFilterReplaceNotification(value);
        return UpdateFilterStatusCoroutineKt.updateFilterStatus(viewModel, binding, this);
    }
}
