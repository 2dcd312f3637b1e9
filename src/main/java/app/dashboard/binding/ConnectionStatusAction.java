/*
 * Coroutine body that reacts to one Bluetooth connection status value for the scan screen.
 * ScanResultObserver launches it on the binding's lifecycle scope for each status update. It
 * changes no state: statuses 0, 1 and 2 pass silently, and any other value is logged as an error
 * together with the number.
 */
package app.dashboard.binding;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import function.BinaryFunction;
import app.coroutine.internal.SuspendBlock;
import kotlin.Unit;

public final class ConnectionStatusAction extends SuspendBlock implements BinaryFunction {
        public final int status;
        public final DeviceScanViewModel viewModel;

        public ConnectionStatusAction(int status, DeviceScanViewModel viewModel, Continuation completion) {
            super(completion);
            this.status = status;
            this.viewModel = viewModel;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new ConnectionStatusAction(this.status, this.viewModel, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            return ((ConnectionStatusAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            Unit localUnit = Unit.INSTANCE;
            ResultKt.throwOnFailure(invoke);
            int status = this.status;
            // Example: a status of 5 skips both known branches and produces the log line "status
            // is 5", while 0, 1 and 2 reach no statement.
            if (status != 0) {
                if (status == 1) {
                } else if (status != 2) {
                    Log.e(this.viewModel.logger.getTag(), "bluetoothConnectionStatusObserver(): status is " + this.status);
                }
            }

            return localUnit;
        }
    }
