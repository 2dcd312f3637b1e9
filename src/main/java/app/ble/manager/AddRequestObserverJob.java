/*
 * Registers a named observer on the characteristicWritten LiveData of the session's GATT callback
 * and reports the outcome as a Boolean. The name is first checked against requestObservers, the
 * map that the matching remove and clear jobs read; a new name is stored there before the observer
 * is attached, so map and LiveData stay in step. invoke builds a fresh copy through create and
 * runs invokeSuspend with Unit.
 */
package app.ble.manager;

import android.util.Log;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ble.GattCallbackHandler;
import app.reflect.Logger;
import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AddRequestObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public final DeviceSession session;

    public final String observerName;

    public final Observer observer;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope)obj;
        AddRequestObserverJob job = (AddRequestObserverJob)create(coroutineScope, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        return job.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The owner is fetched before the failure check, so the lookup happens even when the next
        // line throws.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        HashMap hashMap = manager.requestObservers;
        String name = observerName;
        // Duplicate names are refused: with "rx" already mapped, a second add of "rx" logs a
        // warning and returns FALSE, leaving the first observer stored and attached.
        boolean exist = hashMap.containsKey(name);
        Logger logger = manager.logger;
        if (exist) {
            Log.w(logger.getTag(), "addRequestObserver(): observerName = " + name + " is already exist");
            return Boolean.FALSE;
        }
        HashMap map = manager.requestObservers;
        map.put(name, observer);
        // Reading the entry back yields null only when a null observer was passed in; then nothing
        // is attached, FALSE is returned and the name stays in the map.
        Observer requestObserver = (Observer)map.get(name);
        if (requestObserver != null) {
            GattCallbackHandler gattCallbackHandler = manager.gattCallback;
            gattCallbackHandler.getClass();
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ((LiveData)gattCallbackHandler.characteristicWritten.getValue()).observe(lifecycleOwner, requestObserver);
            return Boolean.TRUE;
        }
        Log.e(logger.getTag(), "addRequestObserver(): observer is null");
        return Boolean.FALSE;
    }

    public AddRequestObserverJob(DeviceSession manager, String observerName, Observer observer, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
        this.observerName = observerName;
        this.observer = observer;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        AddRequestObserverJob requestObserverJob = new AddRequestObserverJob(this.session, this.observerName, this.observer, continuation);
        requestObserverJob.input = obj;
        return requestObserverJob;
    }
}
