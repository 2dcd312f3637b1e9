/*
 * Keeps the usage-time limit in filterSettings within 1 to 2100000000 and in step with the
 * etUsageTimeMax field. It first corrects the stored string. If the field holds text, it then
 * parses that text, clamps it and stores it, rewriting the field only when the stored string
 * differs. Everything happens only while usageTimeMaxLayout is visible; parse errors are logged
 * and end the work early.
 */
package app.dashboard.binding;

import android.widget.EditText;

import app.coroutine.internal.SuspendBlock;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import settings.DeviceSettings;
import app.support.Checks;
import app.log.AppLog;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class UsageTimeMaxAction extends SuspendBlock implements BinaryFunction {
    public final FragmentSettingBinding binding;
    public final SettingUiViewModel viewModel;

    public UsageTimeMaxAction(FragmentSettingBinding fragmentSettingBinding, SettingUiViewModel settingUiViewModel, Continuation continuation) {
        super(continuation);
        this.binding = fragmentSettingBinding;
        this.viewModel = settingUiViewModel;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((UsageTimeMaxAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new UsageTimeMaxAction(this.binding, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String mainInput;
        Checks.throwOnFailure($result);
        try {
            // 0 is View.VISIBLE; with the layout hidden or gone, neither the setting nor the field
            // changes.
            if (this.binding.usageTimeMaxLayout.getVisibility() == 0) {
                DeviceSettings deviceSettings = this.viewModel.getActivityViewModel().filterSettings;
                // Stored value check: "5" is kept and "0" becomes "1"; a non-numeric string throws
                // NumberFormatException, which is logged and skips the field handling below.
                int parseInt = Integer.parseInt(this.viewModel.getActivityViewModel().filterSettings.usageTimeMax);
                // The upper bound is exclusive, so the largest kept value is 2100000000, below
                // Integer.MAX_VALUE.
                if (1 <= parseInt && parseInt < 2100000001) {
                    mainInput = this.viewModel.getActivityViewModel().filterSettings.usageTimeMax;
                } else {
                    mainInput = "1";
                }
                String mainInput2 = mainInput;
                deviceSettings.getClass();
                Checks.checkNotNullParameter(mainInput2, "<set-?>");
                deviceSettings.usageTimeMax = mainInput2;
                EditText etUsageTimeMax = this.binding.etUsageTimeMax;
                CharSequence text = etUsageTimeMax.getText();
                Checks.checkNotNullExpressionValue(text, "dataBinding.etUsageTimeMax.text");
                if (text.length() > 0) {
                    mainInput = this.binding.etUsageTimeMax.getText().toString();
                    DeviceSettings deviceSettings2 = this.viewModel.getActivityViewModel().filterSettings;
                    int parseInt2 = Integer.parseInt(mainInput);
                    if (!(1 <= parseInt2 && parseInt2 < 2100000001)) {
                        // Example: typed "0" is stored as "1" and typed "2100000005" as
                        // "2100000000"; a number past Integer.MAX_VALUE such as "3000000000" makes
                        // parseInt throw instead.
                        if (parseInt2 == 0) {
                            mainInput = "1";
                        } else {
                            mainInput = "2100000000";
                        }
                    }
                    String mainInput3 = mainInput;
                    deviceSettings2.getClass();
                    Checks.checkNotNullParameter(mainInput3, "<set-?>");
                    deviceSettings2.usageTimeMax = mainInput3;
                    // The field is rewritten only when it differs from the stored string, and the
                    // caret then moves to the end; typed "7" stays as typed, with the caret where
                    // the user left it.
                    if (!Checks.areEqual(this.binding.etUsageTimeMax.getText().toString(), this.viewModel.getActivityViewModel().filterSettings.usageTimeMax)) {
                        this.binding.etUsageTimeMax.setText(this.viewModel.getActivityViewModel().filterSettings.usageTimeMax);
                        this.binding.etUsageTimeMax.setSelection(this.viewModel.getActivityViewModel().filterSettings.usageTimeMax.length());
                    }
                } else {
                    // An empty field resets the setting to "1" but leaves the field itself empty.
                    DeviceSettings deviceSettings3 = this.viewModel.getActivityViewModel().filterSettings;
                    deviceSettings3.getClass();
                    deviceSettings3.usageTimeMax = "1";
                }
            }
        } catch (Exception e) {
            AppLog.logError("setUsageTimeMax(): ", e, this.viewModel.logger.getTag());
        }
        return Unit.INSTANCE;
    }
}
