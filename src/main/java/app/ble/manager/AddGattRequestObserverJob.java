/*
 * Runs as a coroutine body: invoke copies the job through create, keeping the session and
 * observer, and runs invokeSuspend on the copy with Unit. The body looks up the services LiveData
 * on the session's GATT callback and observes it under the process lifecycle owner, returning
 * Unit.
 */
package app.ble.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ble.GattCallbackHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Attaches one observer to the GATT callback's services LiveData. The observer is not stored in
 * any name map, so named removal only reaches it if the caller stored it.
 */
public final class AddGattRequestObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSession session;
    public final Observer observer;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddGattRequestObserverJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GattCallbackHandler gattCallbackHandler = this.session.gattCallback;
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        Observer observer = this.observer;
        // A null observer throws a NullPointerException here, before anything is attached.
        Intrinsics.checkNotNullExpressionValue(observer, "it");
        gattCallbackHandler.getClass();
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ((LiveData)gattCallbackHandler.services.getValue()).observe(lifecycleOwner, observer);
        return Unit.INSTANCE;
    }

    public AddGattRequestObserverJob(DeviceSession manager, Observer observer, Continuation continuation) {
        super(2, continuation);
        this.session = manager;
        this.observer = observer;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new AddGattRequestObserverJob(this.session, this.observer, continuation);
    }
}
