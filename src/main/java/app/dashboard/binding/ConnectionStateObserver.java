package app.dashboard.binding;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import coroutine.context.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * One class observes two LiveData sources. Index 0 stores the value as retryCount, and any other
 * index stores it as requestCode.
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
                activityViewModel.retryCount = connectionState.intValue();
                // Posts 0 only when retryCount is 2 and requestCode is 0, otherwise 1. Both
                // branches test the same pair, so an update from either source re-evaluates it.
                int postValue = !(this.viewModel.retryCount == 2 && this.viewModel.requestCode == 0) ? 1 : 0;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), new PostIntValueAction(activityViewModel, postValue, null), 2);
                return;
            }
            default:
            {
                ActivityViewModel activityViewModel = this.viewModel;
                Integer connectionState = (Integer) obj;
                activityViewModel.requestCode = connectionState.intValue();
                int postValue = !(this.viewModel.requestCode == 0 && this.viewModel.retryCount == 2) ? 1 : 0;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getMain(), new PostIntValueAction(activityViewModel, postValue, null), 2);
                return;
            }
        }
    }
}
