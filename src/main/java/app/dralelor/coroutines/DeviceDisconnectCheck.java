/*
 * Launch block for the fragment's disconnect check. create makes a fresh copy for each launch, and
 * call hands DeviceDisconnectCheck the fragment with this block as the continuation.
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.views.DeviceFragment;
import kotlin.coroutines.Continuation;

/** Launch block for DeviceDisconnectCheck.kt (pressure down). */
public final class DeviceDisconnectCheck extends SuspendCall {
    public final DeviceFragment fragment;

    public DeviceDisconnectCheck(DeviceFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceDisconnectCheck(fragment, completion);
    }

    @Override
    protected Object call() {
        // The check's return value is dropped unless it is the suspension marker.
        return DeviceDisconnectCheckKt.DeviceDisconnectCheck(fragment, this);
    }
}
