/*
 * View model for the settings screen that adjusts the binding's views and saves screen state into
 * the shared filter settings. It reads that state through the ActivityViewModel assigned from
 * outside, and getActivityViewModel fails fast when none has been set. The update and show methods
 * act only when the binding has a lifecycle owner, and they log any exception instead of throwing.
 * backupUiState copies the views' state into the settings and stores it on the activity view
 * model's scope and the IO dispatcher, so the write can finish after this screen is gone.
 */
package app.dashboard.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.reflect.Logger;
import app.reflect.LoggerFactory;
import app.support.Checks;
import cache.CacheConfig;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import com.welsavio.dralelor.R;
import coroutine.context.CoroutineLauncher;
import device.UpdateDeviceSetting;
import kotlinx.coroutines.Dispatchers;
import settings.DeviceSettings;
import androidx.core.content.ContextCompat;
import app.log.AppLog;
import androidx.core.content.res.ResourcesCompat;

public final class SettingUiViewModel extends ViewModel {
    public ActivityViewModel activityViewModel;
    public final Logger logger = LoggerFactory.getLogger(SettingUiViewModel.class);

    /**
     * Sets the icon at the end of the filter date text from the date panel's current visibility.
     * Visible (0) shows the setting_fragment_extension_button_extension drawable, and any other
     * value, such as GONE (8), shows the plain setting_fragment_extension_button drawable. Without
     * a lifecycle owner the icon is left unchanged.
     */
    public final void updateUiFilterReplacementDate(FragmentSettingBinding dataBinding) {
        Checks.checkNotNullParameter(dataBinding, "dataBinding");
        LifecycleOwner lifecycleOwner = dataBinding.mLifecycleOwner;
        if (lifecycleOwner != null) {
            Checks.lifecycleScopeOf(lifecycleOwner);
            try {
                int visibility = dataBinding.filterDateLayout.getVisibility();
                TextView textView = dataBinding.filterDateText;
                View root = dataBinding.mRoot;
                Drawable drawable;
                if (visibility != 0) {
                    Context context;
                    if (visibility != 8) {
                        context = root.getContext();
                    } else {
                        context = root.getContext();
                    }

                    drawable = ContextCompat.getDrawable(context, R.drawable.setting_fragment_extension_button);
                } else {
                    Context context = root.getContext();
                    drawable = ContextCompat.getDrawable(context, R.drawable.setting_fragment_extension_button_extension);
                }

                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } catch (Exception err) {
                AppLog.error("UpdateUiFilterReplacementDate(): ", err, this.logger.getTag());
            }

        }
    }

    /**
     * Makes the same icon choice as updateUiFilterReplacementDate, but reads the visibility stored
     * in the filter settings instead of a view's current visibility. The icon for the visible
     * state is loaded through ResourcesCompat with the view's theme.
     */
    public final void updateFilterReplacementNotification(FragmentSettingBinding dataBinding) {
        Checks.checkNotNullParameter(dataBinding, "dataBinding");
        LifecycleOwner lifecycleOwner = dataBinding.mLifecycleOwner;
        if (lifecycleOwner != null) {
            Checks.lifecycleScopeOf(lifecycleOwner);
            try {
                int visibility = getActivityViewModel().filterSettings.filterReplacementVisibility;
                TextView textView = dataBinding.filterNotificationText;
                View root = dataBinding.mRoot;
                Drawable drawable;
                if (visibility != 0) {
                    Context context;
                    if (visibility != 8) {
                        context = root.getContext();
                    } else {
                        context = root.getContext();
                    }

                    drawable = ContextCompat.getDrawable(context, R.drawable.setting_fragment_extension_button);
                } else {
                    Resources resources = root.getResources();
                    Resources.Theme theme = root.getContext().getTheme();
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.setting_fragment_extension_button_extension, theme);
                }

                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } catch (Exception err) {
                AppLog.error("updateUiFilterReplacementNotification(): ", err, this.logger.getTag());
            }

        }
    }

    /**
     * Shows the usage time panel and hides the volume panel, so only one of the two is visible.
     * SetVolumeMaxAction does nothing while the volume panel is hidden.
     */
    public final void showUsageTime(FragmentSettingBinding dataBinding) {
        Checks.checkNotNullParameter(dataBinding, "dataBinding");
        LifecycleOwner lifecycleOwner = dataBinding.mLifecycleOwner;
        if (lifecycleOwner != null) {
            Checks.lifecycleScopeOf(lifecycleOwner);
            try {
                dataBinding.usageTimeLayout.setVisibility(0);
                dataBinding.volumeLayout.setVisibility(8);
            } catch (Exception err) {
                AppLog.error("usageTimeVisible(): ", err, this.logger.getTag());
            }

        }
    }

    /**
     * Does the reverse of showUsageTime: it shows the volume panel, which lets SetVolumeMaxAction
     * check the volume field again, and hides the usage time panel.
     */
    public final void showVolume(FragmentSettingBinding dataBinding) {
        Checks.checkNotNullParameter(dataBinding, "dataBinding");
        LifecycleOwner lifecycleOwner = dataBinding.mLifecycleOwner;
        if (lifecycleOwner != null) {
            Checks.lifecycleScopeOf(lifecycleOwner);
            try {
                dataBinding.usageTimeLayout.setVisibility(8);
                dataBinding.volumeLayout.setVisibility(0);
            } catch (Exception err) {
                AppLog.error("volumeVisible(): ", err, this.logger.getTag());
            }

        }
    }

    /**
     * Writes the screen state that no control handler stores (the two panels' visibilities and
     * the usage time / volume switch) into the filter settings, then keeps the settings in the
     * connected device's DevicesTmp row.
     */
    public final void backupUiState(FragmentSettingBinding binding) {
        Checks.checkNotNullParameter(binding, "binding");
        try {
            DeviceSettings settings = getActivityViewModel().filterSettings;
            // These three values are read straight from the views at call time, so the call must
            // happen while the binding's views still exist.
            settings.volumePercentageVisibility = binding.volumePercentageLayout.getVisibility();
            settings.volumeMaxVisibility = binding.volumeMaxLayout.getVisibility();
            settings.timeVolumeSwitch = binding.timeVolumeCheckBox.isChecked();
            // The coroutine runs on the activity view model's scope, not this one, so clearing the
            // settings screen's view model does not cancel it. A missing database throws before
            // the launch and is logged below.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(getActivityViewModel()), Dispatchers.getIO(),
                    new UpdateDeviceSetting(new CacheConfig(20), getActivityViewModel().getDatabase(),
                            getActivityViewModel().deviceScanner, null, settings, null), 2);
        } catch (Exception err) {
            AppLog.error("backupUiState(): ", err, this.logger.getTag());
        }
    }

    /**
     * Returns the shared activity view model; while it is unset, reports the uninitialized
     * property named activityViewModel instead of returning null.
     */
    public final ActivityViewModel getActivityViewModel() {
        ActivityViewModel viewModel = this.activityViewModel;
        if (viewModel != null) return viewModel;
        Checks.throwUninitializedPropertyAccessException("activityViewModel");
        throw null;
    }
}
