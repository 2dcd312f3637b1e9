/*
 * Removes one connection-state observer by name: the name is looked up in
 * connectionStateObservers, its observer is detached from the state LiveData of the session's GATT
 * callback, and the entry is dropped. invoke copies the job through create and runs invokeSuspend
 * with Unit, which every path returns.
 */
package app.ble.manager;

import android.util.Log;
import androidx.lifecycle.Observer;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveConnectionStatusObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;
    public final String observerName;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveConnectionStatusObserverJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        HashMap map = manager.connectionStateObservers;
        String str = this.observerName;
        // An unknown name only logs a warning: removing "ui" when only "log" is stored leaves both
        // map and LiveData unchanged.
        if (!map.containsKey(str)) {
            Log.w(manager.logger.getTag(), "removeObserveConnectionState(): observerName = " + str + " is not exist");
            return Unit.INSTANCE;
        }
        HashMap map2 = manager.connectionStateObservers;
        Observer connectionStateObserver = (Observer)map2.get(str);
        // A null stored observer is skipped here, since there is nothing to detach from the
        // LiveData.
        if (connectionStateObserver != null) {
            manager.gattCallback.getState().removeObserver(connectionStateObserver);
        }
        // The entry is dropped whether or not its observer was null, so the name no longer appears
        // to the other jobs that read this map.
        map2.remove(str);
        return Unit.INSTANCE;
    }

    public RemoveConnectionStatusObserverJob(DeviceSession manager, String observerName, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
        this.observerName = observerName;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RemoveConnectionStatusObserverJob(this.session, this.observerName, continuation);
    }
}
