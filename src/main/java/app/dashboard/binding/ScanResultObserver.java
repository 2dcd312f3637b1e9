/*
 * LiveData observer for the scanning screen whose kind selects the value it expects and the
 * coroutine it starts. Kind 0 receives the list of scan results and updates the list on the main
 * dispatcher. Kind 1 receives the device the user picked, refreshes the device and records its
 * address in the view model. Any other kind receives a connection status and hands it to
 * ConnectionStatusAction. The two-argument constructor always builds kind 0.
 */
package app.dashboard.binding;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.reflect.Logger;
import app.support.Checks;
import kotlinx.coroutines.CoroutineScopeKt;
import ble.scan.ScanningDeviceData;
import com.welsavio.dralelor.databinding.FragmentScanningBinding;
import coroutine.context.CoroutineLauncher;
import app.log.AppLog;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;


public final class ScanResultObserver implements Observer {
    public final int kind;
    public final FragmentScanningBinding binding;
    public final DeviceScanViewModel viewModel;

    /**
     * The kind must match the LiveData the observer is attached to, since each branch casts the
     * value without a type check.
     */
    public ScanResultObserver(FragmentScanningBinding binding, DeviceScanViewModel viewModel, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                {
                    ArrayList scanResults = (ArrayList) it;
                    Checks.checkNotNullParameter(this.viewModel, "this$0");
                    Checks.checkNotNullParameter(this.binding, "$dataBinding");
                    try {
                        // This scope is created fresh on the main dispatcher rather than taken
                        // from the lifecycle, so the update is not cancelled with the screen.
                        // Launch failures are logged as messages, not errors.
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, (s, c) -> ScanResultsUpdateKt.ScanResultsUpdate(this.viewModel, scanResults, this.binding, (Continuation) c), 3);
                    } catch (Exception e) {
                        String tag = this.viewModel.logger.getTag();
                        AppLog.logMessage("addDeviceScanResultListObserver ", e.getMessage(), tag);
                    }
                    return;
                }
            case 1:
                {
                    ScanningDeviceData data = (ScanningDeviceData) it;
                    Checks.checkNotNullParameter(this.binding, "$dataBinding");
                    Checks.checkNotNullParameter(this.viewModel, "this$0");
                    Checks.checkNotNullParameter(data, "it");
                    // With no lifecycle owner the refresh is skipped with a warning, but the
                    // address below is still stored.
                    LifecycleOwner lifecycleOwner = this.binding.mLifecycleOwner;
                    Logger logger = this.viewModel.logger;
                    if (lifecycleOwner != null) {
                        // Dispatched on Main, so the refresh runs after the address below is stored.
                        CoroutineLauncher.launch(Checks.lifecycleScopeOf(lifecycleOwner), kotlinx.coroutines.Dispatchers.getMain(), (s, c) -> DeviceRefreshKt.DeviceRefresh(this.viewModel, (Continuation) c), 2);
                    } else {
                        Log.w(logger.getTag(), "chooseDeviceDataObserver(dataBinding): warning: lifecycleOwner is null");
                    }

                    String address = data.address;
                    Checks.checkNotNullParameter(address, "value");
                    Log.v(logger.getTag(), "chooseDeviceMacAddress.set(): value=".concat(address));
                    this.viewModel.chooseDeviceMacAddress = address;
                    return;
                }
            default:
                {
                    int statusId = (Integer) it;
                    Checks.checkNotNullParameter(this.binding, "$dataBinding");
                    Checks.checkNotNullParameter(this.viewModel, "this$0");
                    LifecycleOwner lifecycleOwner = this.binding.mLifecycleOwner;
                    if (lifecycleOwner != null) {
                        // Status values are not checked here; ConnectionStatusAction decides which
                        // ones to log. Without a lifecycle owner the status is dropped after a
                        // warning.
                        CoroutineLauncher.launch(Checks.lifecycleScopeOf(lifecycleOwner), null, new ConnectionStatusAction(statusId, this.viewModel, null), 3);
                    } else {
                        Log.w(this.viewModel.logger.getTag(), "bluetoothConnectionStatusObserver(): war: lifecycleOwner is null");
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut for the result-list observer: sets kind 0, so onChanged casts each value to an
     * ArrayList.
     */
    public ScanResultObserver(DeviceScanViewModel viewModel, FragmentScanningBinding binding) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
