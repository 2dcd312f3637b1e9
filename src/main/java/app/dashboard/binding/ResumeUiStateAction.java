/*
 * Restores the settings screen from the activity view model's filterSettings. It copies two layout
 * visibilities, two checkbox states and three text values into the binding. It then asks
 * SettingUiViewModel to refresh the replacement notification and replacement date views, and
 * finally shows either the volume or the usage-time view. Any exception is logged and the steps
 * after it are skipped, so the screen can be left partly restored.
 */
package app.dashboard.binding;

import app.coroutine.internal.SuspendBlock;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import app.support.Checks;
import app.log.AppLog;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeUiStateAction extends SuspendBlock implements BinaryFunction {
    public final FragmentSettingBinding binding;
    public final SettingUiViewModel viewModel;

    public ResumeUiStateAction(FragmentSettingBinding fragmentSettingBinding, SettingUiViewModel settingUiViewModel, Continuation continuation) {
        super(continuation);
        this.binding = fragmentSettingBinding;
        this.viewModel = settingUiViewModel;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((ResumeUiStateAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new ResumeUiStateAction(this.binding, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        try {
            // The stored visibility ints go to setVisibility unchanged, so they must be View
            // constants such as 0 (VISIBLE).
            this.binding.volumePercentageLayout.setVisibility(this.viewModel.getActivityViewModel().filterSettings.volumePercentageVisibility);
            this.binding.volumeMaxLayout.setVisibility(this.viewModel.getActivityViewModel().filterSettings.volumeMaxVisibility);
            this.binding.notifyCheckBox.setChecked(this.viewModel.getActivityViewModel().filterSettings.notifySwitch);
            this.binding.timeVolumeCheckBox.setChecked(this.viewModel.getActivityViewModel().filterSettings.timeVolumeSwitch);
            // Text values are set from the stored strings as they are; no range check is applied
            // here, unlike in the setter actions for the same fields.
            this.binding.etPercentageValue.setText(this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue);
            this.binding.etVolumeMax.setText(this.viewModel.getActivityViewModel().filterSettings.volumeMax);
            this.binding.etUsageTimeMax.setText(this.viewModel.getActivityViewModel().filterSettings.usageTimeMax);
            SettingUiViewModel settingUiViewModel = this.viewModel;
            settingUiViewModel.updateFilterReplacementNotification(this.binding);
            SettingUiViewModel settingUiViewModel2 = this.viewModel;
            settingUiViewModel2.updateUiFilterReplacementDate(this.binding);
            // The else-if tests the negation of the same boolean, so exactly one of showVolume and
            // showUsageTime runs.
            if (this.viewModel.getActivityViewModel().filterSettings.timeVolumeSwitch) {
                this.viewModel.showVolume(this.binding);
            } else if (!this.viewModel.getActivityViewModel().filterSettings.timeVolumeSwitch) {
                this.viewModel.showUsageTime(this.binding);
            }
        } catch (Exception e) {
            AppLog.logError("resumeUiState(): ", e, this.viewModel.logger.getTag());
        }
        return Unit.INSTANCE;
    }
}
