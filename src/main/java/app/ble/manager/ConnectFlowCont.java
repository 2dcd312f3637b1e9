/*
 * Saves the suspended state of DeviceSession.addScanStatusObserver, including the lifecycle owner,
 * name and observer it was working with.
 */
package app.ble.manager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectFlowCont extends ContinuationImpl {
    public LifecycleOwner lifecycleOwner;
    public String name;
    public Observer observer;
    public int label;
    public DeviceSession savedManager;
    public Object result;
    public final DeviceSession session;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with null for all three arguments, so only the fields on this
        // object carry them across; label 0 becomes Integer.MIN_VALUE.
        return this.session.addScanStatusObserver(null, null, null, this);
    }

    public ConnectFlowCont(DeviceSession manager, Continuation continuation) {
        super(continuation);
        this.session = manager;
    }
}
