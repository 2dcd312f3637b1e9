/*
 * Reacts to text edits on the settings screen by launching a view model action on the main
 * dispatcher after each change. clickId chooses the action: 0 launches VolumePercentageAction, 1
 * launches SetVolumeMaxAction, and any other id launches UsageTimeMaxAction. Each action receives
 * the binding and the view model rather than the edited text. Every edit starts a new coroutine in
 * the binding's lifecycle scope, so the work is tied to that lifecycle.
 */
package app.dralelor.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import com.welsavio.dralelor.views.SettingFragment;

import com.welsavio.dralelor.databinding.FragmentSettingBinding;
import app.dashboard.binding.VolumePercentageAction;
import app.dashboard.binding.UsageTimeMaxAction;
import app.dashboard.binding.SetVolumeMaxAction;
import app.dashboard.binding.SettingUiViewModel;

import coroutine.context.CoroutineLauncher;

public final class SettingTextWatcher implements TextWatcher {
    public final SettingFragment fragment;
    /**
     * Selects which action afterTextChanged launches. Every value other than 0 and 1 gets
     * UsageTimeMaxAction.
     */
    public final int clickId;
    public SettingTextWatcher(SettingFragment fragment, int clickId) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
    }

    /**
     * Left empty on purpose of the interface. All work happens after the text has changed.
     */
    @Override
    public final void
    beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public final void
    onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
    @Override
    public final void
    afterTextChanged(Editable editable) {
        // This callback fires once per edit. For example, typing three characters in a row
        // launches three separate coroutines.
        switch (clickId) {
            case 0: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                // Reading dataBinding before it is assigned throws
                // UninitializedPropertyAccessException. The throw null after it is never reached.
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                // When the binding has no lifecycle owner, the edit is ignored.
                if (lifecycleOwner != null) {
                    // Dispatchers.Main runs the action on the main thread, where the binding's
                    // views are owned.
                    CoroutineLauncher.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                            kotlinx.coroutines.Dispatchers.getMain(),
                            new VolumePercentageAction(dataBinding, viewModel, null),
                            2);
                }
                break;
            }
            case 1: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    // Same launch pattern as id 0. Only the action class differs.
                    CoroutineLauncher.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                            kotlinx.coroutines.Dispatchers.getMain(),
                            new SetVolumeMaxAction(dataBinding, viewModel, null),
                            2);
                }
                break;
            }
            default: {

                SettingUiViewModel viewModel = fragment.getViewModel();
                FragmentSettingBinding dataBinding = fragment.dataBinding;
                if (dataBinding==null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    throw null;
                }
                androidx.lifecycle.LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    // Same launch pattern again, used for every id not matched above.
                    CoroutineLauncher.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                            kotlinx.coroutines.Dispatchers.getMain(),
                            new UsageTimeMaxAction(dataBinding, viewModel, null),
                            2);
                }
                break;
            }
        }
    }
}
