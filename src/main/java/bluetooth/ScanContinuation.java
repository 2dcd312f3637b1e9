/*
 * Suspended state for StartupRegistry.getBluetoothAdapter. The mutex and context are kept here so
 * they survive suspension points, and label records where to resume.
 */
package bluetooth;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.startup.StartupRegistry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

// Continuation state for StartupRegistry.getBluetoothAdapter
public final class ScanContinuation extends ContinuationImpl {
    public Object result;
    public final StartupRegistry owner;
    public Mutex mutex;
    public Context context;
    public int label;



    public ScanContinuation(StartupRegistry owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption rather than a fresh call, following the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBluetoothAdapter(null, this);
    }
}
