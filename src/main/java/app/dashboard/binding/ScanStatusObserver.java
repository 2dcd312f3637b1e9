/*
 * LiveData observer that maps scan status codes to screen updates on the scanning fragment. Status
 * 0 launches the device-found update. Status 2 counts a retry, shows the scanning status on the
 * main dispatcher and then launches the not-found update. Any other status is ignored. Every
 * update is launched on the binding's lifecycle scope, so nothing runs when the binding has no
 * lifecycle owner.
 */
package app.dashboard.binding;

import android.content.res.Resources;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.support.Checks;
import com.welsavio.dralelor.databinding.FragmentScanningBinding;
import coroutine.context.CoroutineLauncher;
import function.BinaryFunction;

import kotlin.coroutines.Continuation;

public final class ScanStatusObserver implements Observer {

    public final DeviceScanViewModel viewModel;
    public final FragmentScanningBinding binding;
    public final Resources resources;

    @Override
    public final void onChanged(Object value) {
        Integer status = (Integer) value;
        Checks.checkNotNullParameter(viewModel, "this$0");
        Checks.checkNotNullParameter(binding, "$dataBinding");
        Checks.checkNotNullParameter(resources, "$resources");
        LifecycleCoroutineScope scope;
        BinaryFunction block;
        LifecycleOwner lifecycleOwner;
        // Switching on the boxed Integer unboxes it, so a null status throws here.
        switch (status) {
            case 0:
                lifecycleOwner = binding.mLifecycleOwner;
                if (lifecycleOwner != null) {
                    scope = Checks.lifecycleScopeOf(lifecycleOwner);
                    block = (s, c) -> UpdateScanListKt.updateUiDeviceFoundCoroutine(viewModel, resources, binding, (Continuation) c);
                    CoroutineLauncher.launch(scope, null, block, 3);
                } else {
                    Log.w(viewModel.logger.getTag(), "scanStatusObserver(): lifecycleOwner is " + binding.mLifecycleOwner);
                }
                break;
            case 2:
                // The retry count grows on every status 2, even when no lifecycle owner is present
                // to show anything.
                ++viewModel.retryCount;
                lifecycleOwner = binding.mLifecycleOwner;
                LifecycleOwner refreshOwner;
                if (lifecycleOwner != null) {
                    scope = Checks.lifecycleScopeOf(lifecycleOwner);
                    block = new ScanningStatusAction(resources, binding, viewModel, null);
                    CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), block, 2);
                }

                // The lifecycle owner is read again for the second launch, and the missing-owner
                // warning is logged only for this launch.
                refreshOwner = binding.mLifecycleOwner;
                if (refreshOwner != null) {
                    scope = Checks.lifecycleScopeOf(refreshOwner);
                    block = (s, c) -> RefreshLayoutKt.updateUiNotFoundDeviceCoroutine(viewModel, resources, binding, (Continuation) c);
                    CoroutineLauncher.launch(scope, null, block, 3);
                } else {
                    Log.w(viewModel.logger.getTag(), "scanStatusObserver(): lifecycleOwner is " + binding.mLifecycleOwner);
                }
            // Statuses other than 0 and 2, such as 1, end here and change nothing.
            default:
        }

    }

    public ScanStatusObserver(DeviceScanViewModel viewModel, FragmentScanningBinding binding, Resources resources) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.resources = resources;
    }
}
