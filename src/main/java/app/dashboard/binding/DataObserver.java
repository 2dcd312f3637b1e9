/*
 * LiveData observer for the dashboard that turns each update into a coroutine on the binding's
 * lifecycle scope, so the work stops with the screen. The kind given at construction fixes both
 * the value type and the work. Kind 0 expects an Integer state and starts device startup on the IO
 * dispatcher, kind 1 expects a response byte array and runs BluetoothResponseAction, and any other
 * kind expects a Float and runs FloatUpdateAction on the main dispatcher. Updates that arrive
 * while the binding has no lifecycle owner are dropped.
 */
package app.dashboard.binding;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.coroutine.runtime.Dispatchers;
import app.support.Checks;
import com.welsavio.dralelor.databinding.DashboardBinding;
import coroutine.context.CoroutineLauncher;
import app.log.AppLog;


public final class DataObserver implements Observer {
    public final int kind;
    public final DashboardBinding binding;
    public final DashboardBindingAdapter viewModel;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                {
                    // Unboxing happens before the try block, so a null value throws from onChanged
                    // instead of being logged.
                    int state = (Integer) it;
                    Checks.checkNotNullParameter(binding, "$dataBinding");
                    Checks.checkNotNullParameter(viewModel, "this$0");

                    try {
                        LifecycleOwner lifecycleOwner = binding.mLifecycleOwner;
                        if (lifecycleOwner != null) {
                            // Runs on the IO dispatcher, away from the main thread.
                            CoroutineLauncher.launch(Checks.lifecycleScopeOf(lifecycleOwner), Dispatchers.IO, new DeviceStartup(state, binding, viewModel, null), 2);
                        }
                    } catch (Exception err) {
                        AppLog.error("bluetoothStatusObserver(): ", err, this.viewModel.logger.getTag());
                    }
                    return;
                }
            case 1:
                {
                    byte[] value = (byte[]) it;
                    Checks.checkNotNullParameter(binding, "$dataBinding");
                    Checks.checkNotNullParameter(viewModel, "this$0");
                    LifecycleOwner lifecycleOwner = binding.mLifecycleOwner;
                    if (lifecycleOwner != null) {
                        // No dispatcher is passed here, so the lifecycle scope's own dispatcher is
                        // used. The byte array itself may be null, which BluetoothResponseAction
                        // ignores.
                        CoroutineLauncher.launch(Checks.lifecycleScopeOf(lifecycleOwner), null, new BluetoothResponseAction(value, viewModel, binding, null), 3);
                    }
                    return;
                }
            default:
                {
                    float value = (Float) it;
                    Checks.checkNotNullParameter(binding, "$dataBinding");
                    Checks.checkNotNullParameter(viewModel, "this$0");
                    LifecycleOwner lifecycleOwner = binding.mLifecycleOwner;
                    if (lifecycleOwner != null) {
                        LifecycleCoroutineScope scope = Checks.lifecycleScopeOf(lifecycleOwner);
                        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), new FloatUpdateAction(value, viewModel, binding, null), 2);
                    }
                    return;
                }
        }
    }

    public DataObserver(DashboardBinding binding, DashboardBindingAdapter viewModel, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.viewModel = viewModel;
    }
}
