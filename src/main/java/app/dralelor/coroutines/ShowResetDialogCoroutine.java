/*
 * A coroutine body that builds and shows a caution dialog on the device screen before a reset. The
 * cancel button gets a ResetDialogListener. The confirm button gets a DeviceDialogClickListener
 * with id 1, whose default branch launches SetFlagTrue on the IO dispatcher. Unlike the other
 * blocks here, apply returns whatever invokeSuspend returns, which is the result of
 * builder.show().
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.R;
import com.welsavio.dralelor.views.DeviceFragment;

import app.dialog.AlertParams;
import dialogs.AlertDialogBuilder;
import app.dashboard.binding.ResetDialogListener;

public final class ShowResetDialogCoroutine extends app.coroutine.internal.SuspendBlock
        implements function.BinaryFunction {
    public final DeviceFragment fragment;
    public ShowResetDialogCoroutine(DeviceFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }
    @Override public final kotlin.coroutines.Continuation
    create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowResetDialogCoroutine(fragment, continuation);
    }
    @Override public final Object
    apply(Object p1, Object p2) {
        // The newly created instance runs at once, and its result is passed straight back to the
        // caller.
        return ((ShowResetDialogCoroutine)
                create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)
        ).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override public final Object
    invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is detached, so the dialog is only built for an
        // attached fragment.
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        builder.initialize();
        builder.setTitle(fragment.getString(R.string.caution));
        builder.setMessage(fragment.getString(R.string.this_action_will_stop_the_device));
        String cancel = fragment.getString(R.string.cancel);
        ResetDialogListener resetDialogListener = new ResetDialogListener(3);
        // The negative button is set by writing its text and listener directly into the builder's
        // params. The positive button goes through setPositiveButton instead.
        AlertParams alertParams = (AlertParams)builder.params;
        alertParams.negativeButtonText = cancel;
        alertParams.negativeButtonListener = resetDialogListener;
        // Confirming reaches the default branch of DeviceDialogClickListener, which launches
        // SetFlagTrue.
        builder.setPositiveButton(
                fragment.getString(R.string.filter_replacement_resetting_confirm_upper_case),
                new DeviceDialogClickListener(fragment, 1));
        return builder.show();
    }
}
