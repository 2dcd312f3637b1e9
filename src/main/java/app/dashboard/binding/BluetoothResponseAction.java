/*
 * Coroutine body that handles one raw response from the device by parsing the same bytes three
 * ways: as a long report for the information frame, as an ack report for device validation, and as
 * a short report for the about data. DataObserver creates one for each byte-array update. create
 * copies the captured response, view model and binding into a fresh instance, so each run works on
 * its own response.
 */
package app.dashboard.binding;

import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.support.Checks;
import kotlin.ResultKt;
import com.welsavio.dralelor.databinding.DashboardBinding;
import coroutine.context.CoroutineLauncher;
import device.report.AckReport;
import device.report.LongReport;
import device.report.ShortReport;
import function.BinaryFunction;
import app.log.AppLog;
import app.coroutine.internal.SuspendBlock;
import kotlin.Unit;

public final class BluetoothResponseAction extends SuspendBlock implements BinaryFunction {
        public final byte[] value;
        public final DashboardBindingAdapter viewModel;
        public final DashboardBinding binding;

        public BluetoothResponseAction(byte[] value, DashboardBindingAdapter viewModel, DashboardBinding binding, Continuation completion) {
            super(completion);
            this.value = value;
            this.viewModel = viewModel;
            this.binding = binding;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new BluetoothResponseAction(this.value, this.viewModel, this.binding, continuation);
        }

        @Override
        public final Object apply(Object p1, Object p2) {
            // Builds a fresh copy bound to the given continuation and runs it at once; the scope
            // argument is not used by the body.
            return ((BluetoothResponseAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object invoke) {
            Unit unit = Unit.INSTANCE;
            // Rethrows if the coroutine was resumed with a failure, before any parsing is done.
            ResultKt.throwOnFailure(invoke);

            try {
                byte[] response = this.value;
                // A null response leaves the screen untouched. Validation runs as a separate
                // coroutine, so it may finish after the about data below has been updated. A parse
                // exception skips the remaining steps and is only logged.
                if (response != null) {
                    this.viewModel.updateInformationFrameData(this.binding, new LongReport(response));
                    AckReport ackReport = new AckReport(response);
                    LifecycleOwner lifecycleOwner = this.binding.mLifecycleOwner;
                    if (lifecycleOwner != null) {
                        CoroutineLauncher.launch(Checks.lifecycleScopeOf(lifecycleOwner), null, new DeviceValidationJob(ackReport, this.viewModel, this.binding, null), 3);
                    }
                    this.viewModel.updateAboutData(new ShortReport(response));
                }
            } catch (Exception err) {
                AppLog.error("bluetoothResponseObserver(): ", err, this.viewModel.logger.getTag());
            }

            return unit;
        }
    }
