/*
 * Runs DeviceConnectCheck for the captured fragment as a launch block. create copies the fragment
 * into a fresh block, and call passes that block as the continuation.
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.views.DeviceFragment;
import kotlin.coroutines.Continuation;

/** Launch block for DeviceConnectCheck.kt (pressure up). */
public final class DeviceConnectCheck extends SuspendCall {
    public final DeviceFragment fragment;

    public DeviceConnectCheck(DeviceFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceConnectCheck(fragment, completion);
    }

    @Override
    protected Object call() {
        // A suspension here is returned upward unchanged.
        return DeviceConnectCheckKt.DeviceConnectCheck(fragment, this);
    }
}
