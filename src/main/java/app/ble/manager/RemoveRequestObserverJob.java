/*
 * Removes one named observer: it is looked up in requestObservers, detached from the
 * characteristicWritten LiveData of the session's GATT callback, and its entry deleted. invoke
 * builds a fresh copy through create and runs invokeSuspend with Unit; the result is Unit on every
 * path.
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

public final class RemoveRequestObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;
    public final String observerName;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveRequestObserverJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        HashMap map = manager.requestObservers;
        String str = this.observerName;
        // A name that was never added, or was already removed, only produces a warning; with "rx"
        // stored, removing "tx" changes nothing.
        if (!map.containsKey(str)) {
            Log.w(manager.logger.getTag(), "removeRequestObserver(): observerName = " + str + " is not exist");
            return Unit.INSTANCE;
        }
        HashMap map2 = manager.requestObservers;
        Observer requestObserver = (Observer)map2.get(str);
        // A null value stored under the name skips the LiveData call.
        if (requestObserver != null) {
            ((LiveData)manager.gattCallback.characteristicWritten.getValue()).removeObserver(requestObserver);
        }
        // Deleting the entry even for a null value frees the name, so AddRequestObserverJob will
        // accept it again.
        map2.remove(str);
        return Unit.INSTANCE;
    }

    public RemoveRequestObserverJob(DeviceSession manager, String observerName, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
        this.observerName = observerName;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RemoveRequestObserverJob(this.session, this.observerName, continuation);
    }
}
