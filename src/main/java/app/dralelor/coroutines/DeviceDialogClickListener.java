/*
 * Handles presses on dialog buttons for the device screen, with clickId choosing the action. Id 0
 * launches a coroutine that navigates to the main screen in the fragment's view-lifecycle scope.
 * Any other id launches SetFlagTrue on the IO dispatcher. The dialog and the button index passed
 * in are ignored.
 */
package app.dralelor.coroutines;

import android.content.DialogInterface;

import com.welsavio.dralelor.views.DeviceFragment;

import coroutine.context.CoroutineLauncher;

public final class DeviceDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceFragment fragment;
    /**
     * Fixed per listener. ShowResetDialogCoroutine builds one with 1 for its confirm button, which
     * selects the default branch.
     */
    public final int clickId;
    public DeviceDialogClickListener(DeviceFragment fragment, int clickId) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void
    onClick(DialogInterface dialogInterface, int i) {
        switch (clickId) {
            case 0: {
                // Navigation is launched as a coroutine with no explicit dispatcher instead of
                // being called directly from the callback.
                CoroutineLauncher.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        null,
                        new NavigateToMainCoroutine(fragment, null),
                        3);
                break;
            }
            default: {
                // The IO dispatcher runs SetFlagTrue off the main thread, and the fragment's view
                // lifecycle still bounds it.
                CoroutineLauncher.launch(
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                        app.coroutine.runtime.Dispatchers.IO,
                        new SetFlagTrue(null),
                        2);
                break;
            }
        }
    }
}
