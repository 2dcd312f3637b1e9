package app.dashboard.binding;

import android.util.Log;

import app.coroutine.Completion;
import app.coroutine.runtime.TaskScope;
import app.support.Results;
import function.BinaryFunction;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Suspend block that checks a connection status. Values 0, 1 and 2 pass silently, and any other
 * value is logged as an error.
 */
public final class ConnectionStatusAction extends SuspendBlock implements BinaryFunction {
        public final int status;
        public final DeviceScanViewModel viewModel;

        public ConnectionStatusAction(int status, DeviceScanViewModel viewModel, Completion completion) {
            super(completion);
            this.status = status;
            this.viewModel = viewModel;
        }

        @Override
        public final Completion create(Object value, Completion continuation) {
            return new ConnectionStatusAction(this.status, this.viewModel, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            return ((ConnectionStatusAction) create((TaskScope) p1, (Completion) p2)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            UnitValue localUnit = UnitValue.INSTANCE;
            // Rethrows if the block was resumed with a failure result instead of a value.
            Results.throwOnFailure(invoke);
            int status = this.status;
            if (status != 0) {
                if (status == 1) {
                } else if (status != 2) {
                    Log.e(this.viewModel.logger.getTag(), "bluetoothConnectionStatusObserver(): status is " + this.status);
                }
            }

            return localUnit;
        }
    }
