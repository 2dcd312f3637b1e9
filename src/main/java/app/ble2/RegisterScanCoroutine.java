/*
 * Coroutine body that stores an Observer under a string key in ScanManager.sessions and attaches
 * it to ScanManager.scanningState for the given lifecycle owner. apply creates a fresh instance
 * bound to the passed continuation and runs it at once without suspending. It completes with
 * Boolean TRUE when an observer was attached.
 */
package app.ble2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import function.BinaryFunction;

import java.util.HashMap;

import kotlin.Unit;

import app.coroutine.internal.SuspendBlock;

import kotlin.ResultKt;

public final class RegisterScanCoroutine extends SuspendBlock implements BinaryFunction {

    public final String key;
    public final Observer value;
    public final LifecycleOwner owner;

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((RegisterScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);

        Observer observer = this.value;
        HashMap sessions = ScanManager.sessions;

        sessions.put(this.key, observer);

        // Reading the entry back after put yields null only when value was null, which gives FALSE
        // and attaches nothing.
        Observer registered = (Observer)sessions.get(this.key);
        if(registered != null) {
            ScanManager.scanningState.observe(this.owner, registered);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegisterScanCoroutine(this.owner, this.value, this.key, continuation);
    }

    public RegisterScanCoroutine(LifecycleOwner lifecycleOwner, Observer observer, String str, Continuation continuation) {
        super(continuation);

        this.key = str;
        this.value = observer;
        this.owner = lifecycleOwner;
    }
}
