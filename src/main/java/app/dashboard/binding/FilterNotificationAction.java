/*
 * Computes how far the filter is used as a percentage and publishes it through the adapter's
 * progressData LiveData. The latest LongReport from informationFrameData supplies the measured
 * value, and the activity view model's filterSettings supply the limit; timeVolumeSwitch picks
 * volume or usage time. When the report or its chosen field is null, the method returns without
 * changing progressData, and parse failures are logged.
 */
package app.dashboard.binding;

import app.coroutine.internal.SuspendBlock;
import device.report.LongReport;
import settings.DeviceSettings;
import app.support.Checks;
import app.log.AppLog;
import androidx.lifecycle.MutableLiveData;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FilterNotificationAction extends SuspendBlock implements BinaryFunction {
    public final DashboardBindingAdapter viewModel;

    public FilterNotificationAction(DashboardBindingAdapter dashboardBindingAdapter, Continuation continuation) {
        super(continuation);
        this.viewModel = dashboardBindingAdapter;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        FilterNotificationAction action = (FilterNotificationAction) create((CoroutineScope) p1, (Continuation) p2);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new FilterNotificationAction(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        DashboardBindingAdapter $this$launch = this.viewModel;
        try {
            ActivityViewModel activityViewModel = $this$launch.getActivityViewModel();
            MutableLiveData<Float> mutableLiveData = $this$launch.progressData;
            DeviceSettings component3 = activityViewModel.filterSettings;
            LongReport value = (LongReport) $this$launch.informationFrameData.getValue();
            Float progress;
            if (component3.timeVolumeSwitch) {
                if (value == null) {
                    return Unit.INSTANCE;
                }
                String volume = value.estimateVolume();
                if (volume == null) {
                    return Unit.INSTANCE;
                }
                // Example: estimateVolume "50" and volumeMax "200" give 50 / 200 * 100 = 25.0.
                progress = new Float(Float.parseFloat(volume) / Float.parseFloat(component3.volumeMax) * 100.0F);
            } else {
                if (value == null) {
                    return Unit.INSTANCE;
                }
                String usageTime = value.usageTime();
                if (usageTime == null) {
                    return Unit.INSTANCE;
                }
                // The limit is multiplied by 60 before dividing: usageTime "300" with usageTimeMax
                // "10" gives 300 / 600 * 100 = 50.0.
                progress = new Float(Float.parseFloat(usageTime) / (Float.parseFloat(component3.usageTimeMax) * 60) * 100.0F);
            }
            // MutableLiveData.setValue must be called on the main thread, so this block needs a
            // main-thread dispatcher.
            mutableLiveData.setValue(progress);
        } catch (Exception e) {
            // A non-numeric string makes Float.parseFloat throw NumberFormatException, which lands
            // here and leaves progressData unchanged.
            AppLog.logError("updateFilterReplaceNotificationValue(): ", e, this.viewModel.logger.getTag());
        }
        return Unit.INSTANCE;
    }
}
