/*
 * View model for the scanning screen that only carries the shared ActivityViewModel, which is
 * assigned from outside; getActivityViewModel fails fast when it has not been set.
 */
package app.dashboard.binding;

import androidx.lifecycle.ViewModel;
import app.reflect.LoggerFactory;
import app.support.Checks;

public final class ScanViewModel extends ViewModel {

    public ActivityViewModel activityViewModel;

    public ScanViewModel() {
        LoggerFactory.getLogger(ScanViewModel.class);
    }

    public final ActivityViewModel getActivityViewModel() {
        ActivityViewModel viewModel = this.activityViewModel;
        if (viewModel != null) return viewModel;
        Checks.throwUninitializedPropertyAccessException("activityViewModel");
        throw null;
    }
}
