/*
 * Handles clicks on the settings screen, with clickId choosing the action. Id 0 navigates back to
 * the device screen. Ids 1 and 2 each toggle one filter replacement view, store the view's new
 * visibility in the activity's filterSettings, and then ask the view model to refresh that part of
 * the screen. Id 3 copies the notification switch state into filterSettings. Any other id shows
 * volume or usage time, depending on the usage time switch. Exceptions inside the toggles are
 * logged and swallowed, but a missing binding still throws.
 */
package app.dralelor.coroutines;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welsavio.dralelor.R;
import com.welsavio.dralelor.views.SettingFragment;

import androidx.core.content.ContextCompat;
import app.log.AppLog;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import app.nav.NavHelperKt;
import androidx.core.content.res.ResourcesCompat;
import app.dashboard.binding.SettingUiViewModel;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    /**
     * Selects the branch in onClick. Every value above 3 takes the default branch.
     */
    public final int clickId;
    public SettingClickListener(SettingFragment fragment, int clickId) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
    }
    @Override
    public final void
    onClick(View view) {
        switch (clickId) {
            case 0: {

                NavHelperKt.findNavController(fragment).navigate(R.id.action_settingFragment_to_deviceFragment);
                break;
            }
            case 1: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                // Reading dataBinding before it is assigned throws
                // UninitializedPropertyAccessException. The throw null after it is never reached.
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                View replacementButton = dataBinding.filterReplacementNotificationView;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                // With no lifecycle owner, both the toggle and the save are skipped, but the
                // refresh after this block still runs.
                if (lifecycleOwner != null) {
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    try {
                        int visibility = replacementButton.getVisibility();

                        TextView notificationButton = dataBinding.filterReplacementNotificationButton;
                        View rootView = dataBinding.root;
                        // Visibility cycles by its current value. VISIBLE becomes GONE and gets
                        // the setting_fragment_extension_button icon. GONE becomes VISIBLE and
                        // gets the setting_fragment_extension_button_extension icon. INVISIBLE
                        // becomes GONE and keeps its icon. For example, a hidden section appears
                        // on the first click and hides again on the second.
                        if (visibility != View.VISIBLE) {
                            if (visibility == View.GONE) {
                                Resources resources = rootView.getResources();
                                Resources.Theme theme = rootView.getContext().getTheme();
                                Drawable drawable =
                                        ResourcesCompat.getDrawable(
                                                resources, R.drawable.setting_fragment_extension_button_extension, theme);
                                // The drawable goes in the end slot, which is right in
                                // left-to-right layouts and left in right-to-left ones.
                                notificationButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null, null, drawable, null);
                                replacementButton.setVisibility(View.VISIBLE);
                            } else {
                                replacementButton.setVisibility(View.GONE);
                            }
                        } else {
                            Context context = rootView.getContext();
                            Drawable drawable =
                                    ContextCompat.getDrawable(context, R.drawable.setting_fragment_extension_button);
                            notificationButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null, drawable, null);
                            replacementButton.setVisibility(View.GONE);
                        }
                        // The value is read back from the view after the change, so it matches
                        // what is on screen: 0 for VISIBLE, 8 for GONE.
                        viewModel.getActivityViewModel().filterSettings.filterReplacementVisibility =
                                replacementButton.getVisibility();
                    } catch (Exception e) {
                        // The error is logged under the view model's logger tag, and the click
                        // goes on to the refresh below.
                        AppLog.logError(
                                "switchVisibilityFilterReplacementNotification(): ", e, viewModel.logger.getTag());
                    }
                }
                // The view model and binding are fetched again for the refresh. The refresh runs
                // even if the toggle was skipped or threw.
                viewModel = fragment.getViewModel();
                dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                viewModel.updateFilterReplacementNotification(dataBinding);
                break;
            }
            case 2: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                View dateView = dataBinding.filterReplacementDateView;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    try {
                        int visibility = dateView.getVisibility();
                        // This condition holds only for GONE (8). So GONE becomes VISIBLE, and
                        // both VISIBLE and INVISIBLE become GONE.
                        if (visibility != 0 && visibility == 8) {
                            dateView.setVisibility(View.VISIBLE);
                        } else {
                            dateView.setVisibility(View.GONE);
                        }
                        // The date view's visibility is stored in the volumeMaxVisibility field of
                        // filterSettings.
                        viewModel.getActivityViewModel().filterSettings.volumeMaxVisibility =
                                dateView.getVisibility();
                    } catch (Exception e) {
                        AppLog.logError(
                                "switchVisibilityFilterReplacementDate(): ", e, viewModel.logger.getTag());
                    }
                }
                // As in id 1, the refresh runs whether or not the toggle above happened.
                viewModel = fragment.getViewModel();
                dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                viewModel.updateUiFilterReplacementDate(dataBinding);
                break;
            }
            case 3: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    try {
                        // Only the switch's checked state is stored here, and no UI refresh
                        // follows for this id.
                        viewModel.getActivityViewModel().filterSettings.notifySwitch =
                                dataBinding.notificationSwitch.isChecked();
                    } catch (Exception e) {
                        AppLog.logError("switchNotification(): ", e, viewModel.logger.getTag());
                    }
                }
                break;
            }
            default: {

                SettingUiViewModel settingViewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    try {
                        boolean isChecked = dataBinding.usageTimeSwitch.isChecked();
                        // A checked usage time switch shows the volume view, and an unchecked one
                        // shows the usage time view.
                        if (isChecked) {
                            settingViewModel.showVolume(dataBinding);
                        } else {
                            if (isChecked) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            settingViewModel.showUsageTime(dataBinding);
                        }
                    } catch (Exception e) {
                        // A failure in either view model call is logged under the view model's
                        // tag, and the click ends.
                        AppLog.logError("switchUsageTime(): ", e, settingViewModel.logger.getTag());
                    }
                }
                break;
            }
        }
    }
}
