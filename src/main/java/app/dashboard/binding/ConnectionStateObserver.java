package app.dashboard.binding;

import android.bluetooth.BluetoothGatt;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import coroutine.context.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * One class observes two LiveData sources. Index 0 stores the value as gattConnectionState, and any
 * other index stores it as gattStatus.
 */
public final class ConnectionStateObserver implements Observer {
    public final int index;
    public final ActivityViewModel viewModel;

    public ConnectionStateObserver(ActivityViewModel activityViewModel, int i) {
        this.index = i;
        this.viewModel = activityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0:
            {
                ActivityViewModel activityViewModel = this.viewModel;
                Integer connectionState = (Integer) obj;
                activityViewModel.gattConnectionState = connectionState.intValue();
                // Posts 0 only when the link is connected and discovery succeeded, otherwise 1. Both
                // branches test the same pair, so an update from either source re-evaluates it.
                int postValue = !(this.viewModel.gattConnectionState == BluetoothGatt.STATE_CONNECTED && this.viewModel.gattStatus == BluetoothGatt.GATT_SUCCESS) ? 1 : 0;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), new PostIntValueAction(activityViewModel, postValue, null), 2);
                return;
            }
            default:
            {
                ActivityViewModel activityViewModel = this.viewModel;
                Integer connectionState = (Integer) obj;
                activityViewModel.gattStatus = connectionState.intValue();
                int postValue = !(this.viewModel.gattStatus == BluetoothGatt.GATT_SUCCESS && this.viewModel.gattConnectionState == BluetoothGatt.STATE_CONNECTED) ? 1 : 0;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), new PostIntValueAction(activityViewModel, postValue, null), 2);
                return;
            }
        }
    }
}
