/*
 * Keeps the volume percentage in filterSettings between 1 and 100 and in step with the
 * etPercentageValue field. The stored string is corrected first. Then any text in the field is
 * parsed as a float, clamped, stored, and written back to the field when the stored string
 * differs. Unlike the usage-time limit, this runs whatever the layout's visibility, and the bounds
 * are inclusive floats, so decimal text is accepted.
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

public final class VolumePercentageAction extends SuspendBlock implements BinaryFunction {
    public final SettingUiViewModel viewModel;
    public final FragmentSettingBinding binding;

    public VolumePercentageAction(FragmentSettingBinding fragmentSettingBinding, SettingUiViewModel settingUiViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = settingUiViewModel;
        this.binding = fragmentSettingBinding;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        VolumePercentageAction action = (VolumePercentageAction) create((CoroutineScope) p1, (Continuation) p2);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new VolumePercentageAction(this.binding, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String str;
        String str2;
        Checks.throwOnFailure($result);
        try {
            DeviceSettings deviceSettings = this.viewModel.getActivityViewModel().filterSettings;
            float parseFloat = Float.parseFloat(this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue);
            // Both bounds are inclusive: stored "100" is kept and "101" becomes "1"; a non-numeric
            // string throws NumberFormatException, which is logged and ends the work.
            if (1.0f <= parseFloat && parseFloat <= 100.0f) {
                str2 = this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue;
            } else {
                str2 = "1";
            }
            String mainInput = str2;
            deviceSettings.getClass();
            Checks.checkNotNullParameter(mainInput, "<set-?>");
            deviceSettings.volumePercentageValue = mainInput;
            EditText etPercentageValue = this.binding.etPercentageValue;
            CharSequence text = etPercentageValue.getText();
            Checks.checkNotNullExpressionValue(text, "dataBinding.etPercentageValue.text");
            if (text.length() > 0) {
                // When the field is not empty, the typed text, not the stored value, decides the
                // final setting.
                String mainInput2 = this.binding.etPercentageValue.getText().toString();
                DeviceSettings deviceSettings2 = this.viewModel.getActivityViewModel().filterSettings;
                float parseFloat2 = Float.parseFloat(mainInput2);
                if (1.0f <= parseFloat2 && parseFloat2 <= 100.0f) {
                    // An in-range value is stored exactly as typed, so "50.5" or "050" are kept as
                    // strings rather than reformatted.
                    str = mainInput2;
                } else if (parseFloat2 == 0.0f) {
                    str = "1";
                } else {
                    str = "100";
                }
                String mainInput3 = str;
                deviceSettings2.getClass();
                Checks.checkNotNullParameter(mainInput3, "<set-?>");
                deviceSettings2.volumePercentageValue = mainInput3;
                EditText etPercentageValue2 = this.binding.etPercentageValue;
                // After clamping, the field shows the stored string; for "150" it is set to "100"
                // with the caret after the third character.
                if (!Checks.areEqual(etPercentageValue2.getText().toString(), this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue)) {
                    this.binding.etPercentageValue.setText(this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue);
                    this.binding.etPercentageValue.setSelection(this.viewModel.getActivityViewModel().filterSettings.volumePercentageValue.length());
                    return Unit.INSTANCE;
                }
            } else {
                DeviceSettings deviceSettings3 = this.viewModel.getActivityViewModel().filterSettings;
                deviceSettings3.getClass();
                // An empty field resets the setting to "1" and leaves the field empty.
                deviceSettings3.volumePercentageValue = "1";
            }
        } catch (Exception e) {
            // Parse errors from either step land here and are logged under the view model's logger
            // tag; the setting keeps whatever was assigned before the failure.
            AppLog.logError("setVolumePercentageValue(): ", e, this.viewModel.logger.getTag());
        }
        return Unit.INSTANCE;
    }
}
