/*
 * Carries the device fragment into PowerSwitchClickHandler and is that call's continuation, so the
 * handler's suspension and later resume both end here with Unit.
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.views.DeviceFragment;
import kotlin.coroutines.Continuation;

/** Launch block of the power switch click: PowerSwitchClickHandler.kt. */
public final class DeviceBackgroundTask extends SuspendCall {
    public final DeviceFragment fragment;

    public DeviceBackgroundTask(DeviceFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the fragment carries over; value is ignored.
        return new DeviceBackgroundTask(fragment, completion);
    }

    @Override
    protected Object call() {
        return PowerSwitchClickHandlerKt.PowerSwitchClickHandler(fragment, this);
    }
}
