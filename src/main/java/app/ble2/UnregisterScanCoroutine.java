/*
 * Coroutine body that detaches the observer stored under key from ScanManager.scanningState and
 * then drops the session entry. It completes with the removed observer, or with null if none was
 * stored. apply builds a new instance and runs it straight away.
 */
package app.ble2;

import androidx.lifecycle.Observer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import function.BinaryFunction;

import java.util.HashMap;

import kotlin.Unit;

import app.coroutine.internal.SuspendBlock;

import kotlin.ResultKt;

public final class UnregisterScanCoroutine extends SuspendBlock implements BinaryFunction {

    public final String key;

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((UnregisterScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Observer observer;
        ResultKt.throwOnFailure(obj);

        HashMap sessions = ScanManager.sessions;
        // For an unknown key removeObserver is skipped, and remove then returns null as the
        // result.
        if((observer = (Observer) sessions.get(this.key)) != null) {
            ScanManager.scanningState.removeObserver(observer);
        }

        // The entry is removed after detaching, so the observer is still reachable through the map
        // at the moment it is detached.
        return sessions.remove(this.key);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnregisterScanCoroutine(this.key, continuation);
    }

    public UnregisterScanCoroutine(String str, Continuation continuation) {
        super(continuation);

        this.key = str;
    }
}
