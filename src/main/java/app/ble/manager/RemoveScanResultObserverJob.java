/*
 * Removes one observer by name from deviceScanResultListObservers after detaching it from the
 * state LiveData of the session's adapterHolder. invoke copies the job through create and runs
 * invokeSuspend with Unit, and the body returns Unit whether or not the name was found.
 */
package app.ble.manager;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveScanResultObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;
    public final String observerName;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveScanResultObserverJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        HashMap map = manager.deviceScanResultListObservers;
        String str = this.observerName;
        // Missing names only log a warning: with "list" stored, removing "scan" leaves the map and
        // LiveData as they were, and removing "list" twice warns on the second call.
        if (!map.containsKey(str)) {
            Log.w(manager.logger.getTag(), "removeDeviceScanResultListObserver(): observerName = " + str + " is not exist");
            return Unit.INSTANCE;
        }
        HashMap map2 = manager.deviceScanResultListObservers;
        Observer deviceScanResultListObserver = (Observer)map2.get(str);
        // A null value under the name has nothing attached, so the LiveData call is skipped.
        if (deviceScanResultListObserver != null) {
            ((LiveData)manager.adapterHolder.state.getValue()).removeObserver(deviceScanResultListObserver);
        }
        // The entry goes even when its value was null, so ClearScanResultObserversJob will not
        // meet it later.
        map2.remove(str);
        return Unit.INSTANCE;
    }

    public RemoveScanResultObserverJob(DeviceSession manager, String observerName, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
        this.observerName = observerName;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RemoveScanResultObserverJob(this.session, this.observerName, continuation);
    }
}
