/*
 * Coroutine body that shows a caution dialog asking the user to replace the filter. It takes its
 * context and strings from the dashboard binding's root view, so it must run while that view
 * exists. The single positive button uses ResetDialogListener with kind 0, and no other button is
 * added. Any failure while building or showing the dialog is logged with the view model's tag, and
 * the coroutine still completes normally.
 */
package app.dashboard.binding;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.welsavio.dralelor.databinding.DashboardBinding;
import com.welsavio.dralelor.R;
import dialogs.AlertDialogBuilder;
import function.BinaryFunction;
import app.log.AppLog;
import app.coroutine.internal.SuspendBlock;
import kotlin.Unit;

public final class NotifyFilterReplacementAction extends SuspendBlock implements BinaryFunction {
        public final DashboardBinding binding;
        public final DashboardBindingAdapter viewModel;

        public NotifyFilterReplacementAction(DashboardBinding binding, DashboardBindingAdapter viewModel, Continuation completion) {
            super(completion);
            this.binding = binding;
            this.viewModel = viewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new NotifyFilterReplacementAction(this.binding, this.viewModel, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            return ((NotifyFilterReplacementAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(invoke);

            try {
                // A missing root view throws on the next line and is caught below.
                View root = this.binding.mRoot;
                Context context = root.getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.init();
                builder.setTitle(root.getResources().getString(R.string.caution));
                builder.setMessage(root.getResources().getString(R.string.filter_replacement_notification_message));
                // The confirm label uses the upper-case reset string, and a click on it calls
                // onClick of ResetDialogListener with kind 0.
                builder.setPositiveButton(root.getResources().getString(R.string.filter_replacement_resetting_confirm_upper_case), new ResetDialogListener(0));
                builder.show();
            } catch (Exception err) {
                AppLog.error("notifyUserReplacementFilter(): ", err, this.viewModel.logger.getTag());
            }

            return unit;
        }
    }
