/*
 * Coroutine body that resets the dashboard's switch button image to the "0" state when its mode is
 * 1. For any other mode it returns without touching the view. create copies mode, binding and view
 * model into a new instance tied to the given continuation, and apply runs that instance straight
 * away.
 */
package app.dashboard.binding;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.welsavio.dralelor.databinding.DashboardBinding;
import function.BinaryFunction;
import app.coroutine.internal.SuspendBlock;
import kotlin.Unit;

public final class ClearVolumeAction extends SuspendBlock implements BinaryFunction {
        public final int mode;
        public final DashboardBindingAdapter viewModel;
        public final DashboardBinding binding;

        public ClearVolumeAction(int mode, DashboardBinding binding, DashboardBindingAdapter viewModel, Continuation completion) {
            super(completion);
            this.mode = mode;
            this.viewModel = viewModel;
            this.binding = binding;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new ClearVolumeAction(mode, binding, viewModel, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            return ((ClearVolumeAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            Unit localUnit = Unit.INSTANCE;
            ResultKt.throwOnFailure(invoke);
            // The mode is checked when the coroutine runs, so launching it with any other mode
            // completes without effect.
            if (this.mode == 1) {
                this.viewModel.updateUiSwitchButtonImage2(this.binding, "0");
            }

            return localUnit;
        }
    }
