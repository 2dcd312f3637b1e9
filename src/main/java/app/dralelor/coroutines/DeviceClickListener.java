/*
 * Turns clicks on the device screen into actions, chosen by clickId, which is fixed when the
 * listener is built. Ids 0 and 1 launch connect and disconnect check coroutines in the fragment's
 * view-lifecycle scope. Id 2 runs a background task on the IO dispatcher, and id 3 navigates to
 * the settings screen. Any other id starts a binding task on the main dispatcher, but only while
 * the activity's connection state is not 1. Coroutines launched in a lifecycleScope are cancelled
 * when that lifecycle is destroyed, so these tasks end with the fragment's view.
 */
package app.dralelor.coroutines;

import android.view.View;

import com.welsavio.dralelor.R;
import com.welsavio.dralelor.views.DeviceFragment;

import com.welsavio.dralelor.databinding.DashboardBinding;
import viewmodels.DeviceBindingTask;
import app.dashboard.binding.DashboardBindingAdapter;
import coroutine.context.CoroutineLauncher;
import app.nav.NavHelperKt;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceFragment fragment;
    /**
     * Selects the branch in onClick. Ids 0 to 3 have their own actions, and every other value
     * falls to the default branch.
     */
    public final int clickId;
    public DeviceClickListener(DeviceFragment fragment, int clickId) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void
    onClick(View v) {
        switch (clickId) {
            case 0: {

                // A null context passes no explicit dispatcher, so the check runs with whatever
                // the scope provides.
                CoroutineLauncher.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        null,
                        new DeviceConnectCheck(fragment, null),
                        3);
                break;
            }
            case 1: {

                CoroutineLauncher.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        null,
                        new DeviceDisconnectCheck(fragment, null),
                        3);
                break;
            }
            case 2: {

                // Unlike ids 0 and 1, this task is sent to the IO dispatcher, which keeps its work
                // off the main thread.
                CoroutineLauncher.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        app.coroutine.runtime.Dispatchers.IO,
                        new DeviceBackgroundTask(fragment, null),
                        2);
                break;
            }
            case 3: {

                NavHelperKt.findNavController(fragment).navigate(R.id.action_deviceFragment_to_settingFragment);
                break;
            }
            default: {

                // The LiveData value can be null before anything is posted. It is cast to Integer,
                // so a non-Integer value would throw here.
                Integer status =
                        (Integer) fragment.getViewModel().getActivityViewModel().connectionState.getValue();
                // Null counts as "not 1". For example, a state of 1 skips the task, while null, 0
                // or 2 launch it.
                if (status==null || status != 1) {
                    DashboardBindingAdapter viewModel = fragment.getViewModel();
                    DashboardBinding dataBinding = fragment.dataBinding;
                    // Reading dataBinding before it is assigned throws
                    // UninitializedPropertyAccessException. The throw null after it is never
                    // reached.
                    if (dataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                    androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                    // When the binding has no lifecycle owner, there is no scope to launch in, so
                    // the click does nothing.
                    if (lifecycleOwner != null) {
                        CoroutineLauncher.launch(
                                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                                kotlinx.coroutines.Dispatchers.getMain(),
                                new DeviceBindingTask(dataBinding, viewModel, null),
                                2);
                    }
                }
                break;
            }
        }
    }
}
