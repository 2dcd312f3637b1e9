/*
 * Coroutine block that, inside a database transaction, looks up the default device and returns it,
 * or null when none exists or the lookup fails. apply builds a fresh instance through create,
 * which ignores its value argument, and runs invokeSuspend once.
 */
package device;

import android.util.Log;

import cache.CacheConfig;

import com.welsavio.dralelor.core.database.DraleLorDatabase;

import kotlin.coroutines.Continuation;

import app.coroutine.internal.SuspendBlock;

import app.database.DeviceDao;
import app.database.DeviceQueries;

import function.BinaryFunction;

import app.model.DevicesTmp;

import app.reflect.Logger;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * LaunchAppInit - launch app initialization
 */
public final class LaunchAppInit extends SuspendBlock implements BinaryFunction {

    public final DraleLorDatabase database;

    public final CacheConfig context;

    public LaunchAppInit(DraleLorDatabase draleLorDatabase, CacheConfig context, Continuation completion) {
        super(completion);
        database = draleLorDatabase;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchAppInit(database, context, completion);
    }

    @Override
    public final Object apply(Object value, Object completion) {
        return ((LaunchAppInit) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DevicesTmp device;
        try {
            database.beginTransaction();

            final DeviceDao deviceDao = database.deviceDao();
            device = DeviceQueries.getDefaultDevice(deviceDao);
            if (device == null) {
                // With no default device, the transaction is marked successful before returning
                // null. When a device is found, control leaves the try unmarked, and finally ends
                // the transaction before the device is returned.
                database.setTransactionSuccessful();
                return null;
            }
        } catch(Exception e) {
            Logger logger = (Logger) context.logger;
            Log.e(logger.getTag(), "launchAppInit(): " + e);
            // Failures are logged and also yield null, so callers see the same result as for a
            // missing default device.
            return null;
        } finally{
            database.endTransaction();
        }
        return device;
    }
}
