package app.dashboard.binding;

import app.coroutine.Completion;
import app.coroutine.runtime.TaskScope;
import app.support.Results;
import com.welsavio.dralelor.databinding.DashboardBinding;
import function.BinaryFunction;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Suspend block that sets the second switch button image to "0" only when mode is 1. Any other
 * mode completes without touching the UI.
 */
public final class ClearVolumeAction extends SuspendBlock implements BinaryFunction {
        public final int mode;
        public final DashboardBindingAdapter viewModel;
        public final DashboardBinding binding;

        public ClearVolumeAction(int mode, DashboardBinding binding, DashboardBindingAdapter viewModel, Completion completion) {
            super(completion);
            this.mode = mode;
            this.viewModel = viewModel;
            this.binding = binding;
        }

        @Override
        public final Completion create(Object value, Completion continuation) {
            return new ClearVolumeAction(mode, binding, viewModel, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            // Builds a fresh instance bound to the given continuation and runs it at once with
            // Unit as the resumed value.
            return ((ClearVolumeAction) create((TaskScope) p1, (Completion) p2)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            UnitValue localUnit = UnitValue.INSTANCE;
            // Rethrows if the block was resumed with a failure result instead of a value.
            Results.throwOnFailure(invoke);
            if (this.mode == 1) {
                this.viewModel.updateUiSwitchButtonImage2(this.binding, "0");
            }

            return localUnit;
        }
    }
