/*
 * Detaches every observer stored in requestObservers from the characteristicWritten LiveData of
 * the session's GATT callback, then empties that map, returning Unit. invoke copies the job
 * through create and runs invokeSuspend with Unit; an empty map leaves both untouched.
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

public final class ClearGattRequestObserversJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearGattRequestObserversJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DeviceSession manager = this.session;
        Collection values = manager.requestObservers.values();
        Intrinsics.checkNotNullExpressionValue(values, "gattRequestObserverMap.values");
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Observer observer = (Observer)it.next();
            // A null value in the map throws here, leaving the rest attached and the map
            // unchanged.
            Intrinsics.checkNotNullExpressionValue(observer, "it");
            ((LiveData)manager.gattCallback.characteristicWritten.getValue()).removeObserver(observer);
        }
        // The map is cleared after the loop because altering a HashMap during iteration over its
        // values makes the iterator throw ConcurrentModificationException.
        manager.requestObservers.clear();
        return Unit.INSTANCE;
    }

    public ClearGattRequestObserversJob(DeviceSession manager, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearGattRequestObserversJob(this.session, continuation);
    }
}
