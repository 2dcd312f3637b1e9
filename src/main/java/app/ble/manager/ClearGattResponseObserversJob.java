/*
 * Detaches every observer in responseObservers from the characteristicChanged LiveData of the
 * session's GATT callback and then empties the map. invoke builds a fresh job through create and
 * runs invokeSuspend with Unit; with no entries the loop is skipped and clear does nothing.
 */
package app.ble.manager;

import androidx.lifecycle.LiveData;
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

public final class ClearGattResponseObserversJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearGattResponseObserversJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        Collection values = manager.responseObservers.values();
        Intrinsics.checkNotNullExpressionValue(values, "gattResponseObserverMap.values");
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Observer observer = (Observer)it.next();
            // A null stored value throws a NullPointerException here, stopping the loop before the
            // map is cleared.
            Intrinsics.checkNotNullExpressionValue(observer, "it");
            ((LiveData)manager.gattCallback.characteristicChanged.getValue()).removeObserver(observer);
        }
        // Clearing waits until iteration ends, since a HashMap changed mid-iteration makes its
        // values iterator throw ConcurrentModificationException.
        manager.responseObservers.clear();
        return Unit.INSTANCE;
    }

    public ClearGattResponseObserversJob(DeviceSession manager, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearGattResponseObserversJob(this.session, continuation);
    }
}
