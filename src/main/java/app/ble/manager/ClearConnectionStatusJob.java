/*
 * Runs as a coroutine body whose invoke builds a fresh copy through create and then runs
 * invokeSuspend with Unit. It is the bulk counterpart of the named removal of connection-state
 * observers: it reads connectionStateObservers and the state LiveData of the session's GATT
 * callback.
 */
package app.ble.manager;

import androidx.lifecycle.Observer;
import java.util.Collection;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Detaches every named connection-state observer from the GATT callback's state LiveData, then
 * empties the name map. An empty map is a no-op.
 */
public final class ClearConnectionStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearConnectionStatusJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        Collection values = manager.connectionStateObservers.values();
        Intrinsics.checkNotNullExpressionValue(values, "connectionStatusObserverMap.values");
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Observer observer = (Observer)it.next();
            // A null entry in the map throws a NullPointerException here, so later observers stay
            // attached and the map is not cleared.
            Intrinsics.checkNotNullExpressionValue(observer, "it");
            manager.gattCallback.getState().removeObserver(observer);
        }
        // Clearing only after the loop keeps the iterator valid; changing a HashMap while
        // iterating its values makes the iterator throw ConcurrentModificationException.
        manager.connectionStateObservers.clear();
        return Unit.INSTANCE;
    }

    public ClearConnectionStatusJob(DeviceSession manager, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearConnectionStatusJob(this.session, continuation);
    }
}
