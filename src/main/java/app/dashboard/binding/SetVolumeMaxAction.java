/*
 * Coroutine body that keeps the maximum volume setting and its text field within 1 to
 * 2,100,000,000 while the volume panel is shown. It first sanitizes the stored value, then
 * replaces it with the clamped field text. It writes the result back to the field only when it
 * differs, moving the cursor to the end. An empty field resets the stored value to "1" without
 * touching the field. Any parse failure is logged and keeps whatever was stored up to that point.
 */
package app.dashboard.binding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.support.Checks;
import kotlin.ResultKt;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import function.BinaryFunction;
import app.log.AppLog;
import settings.DeviceSettings;
import app.coroutine.internal.SuspendBlock;
import kotlin.Unit;

public final class SetVolumeMaxAction extends SuspendBlock implements BinaryFunction {
        public final FragmentSettingBinding binding;
        public final SettingUiViewModel settingUi;

        public SetVolumeMaxAction(FragmentSettingBinding binding, SettingUiViewModel settingUiViewModel, Continuation completion) {
            super(completion);
            this.binding = binding;
            this.settingUi = settingUiViewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new SetVolumeMaxAction(binding, settingUi, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            return ((SetVolumeMaxAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            Unit localUnit = Unit.INSTANCE;
            ResultKt.throwOnFailure(invoke);
            try {
                View volumeView = this.binding.volumeLayout;
                EditText volumeField = this.binding.etVolumeMax;
                // 0 is View.VISIBLE; while the volume panel is hidden or gone, nothing is read or
                // changed.
                if (volumeView.getVisibility() != 0) {
                    return localUnit;
                }
                DeviceSettings deviceSettings = this.settingUi.getActivityViewModel().filterSettings;
                int intVolume = Integer.parseInt(deviceSettings.volumeMax);
                // The stored value is rechecked first, so a bad earlier value becomes "1" even
                // when the field cannot be used below.
                boolean isNewVolumeValid = 1 <= intVolume && intVolume < 2100000001;
                String newVolume;
                if (isNewVolumeValid) {
                    newVolume = deviceSettings.volumeMax;
                } else {
                    newVolume = "1";
                }
                deviceSettings.volumeMax = newVolume;
                Editable volE = volumeField.getText();
                Checks.checkNotNullExpressionValue(volE, "dataBinding.etVolumeMax.text");
                boolean hasText = volE.length() > 0;
                if (!hasText) {
                    deviceSettings.volumeMax = "1";
                    return localUnit;
                }
                String volStr = this.binding.etVolumeMax.getText().toString();
                int intVolStr = Integer.parseInt(volStr);
                boolean isVolStrValid = 1 <= intVolStr && intVolStr < 2100000001;
                String newVolStr;
                if (isVolStrValid) {
                    newVolStr = volStr;
                } else if (intVolStr != 0) {
                    newVolStr = "2100000000";
                } else {
                    newVolStr = "1";
                }
                deviceSettings.volumeMax = newVolStr;
                // Writing back only when clamping changed the text leaves valid input and its
                // cursor position as the user typed it.
                boolean unchanged = Checks.areEqual(this.binding.etVolumeMax.getText().toString(), deviceSettings.volumeMax);
                if (!unchanged) {
                    volumeField.setText(deviceSettings.volumeMax);
                    volumeField.setSelection(deviceSettings.volumeMax.length());
                }
                return localUnit;
            } catch (Exception err) {
                AppLog.error("setVolumeMax(): ", err, this.settingUi.logger.getTag());
                return localUnit;
            }
        }
    }
