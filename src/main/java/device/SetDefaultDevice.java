/*
 * Coroutine block that makes the connected device the only default. It first clears the flag on
 * each device the default-device query returns, then sets it on the row matching the connected
 * address. Every row it changes gets local and UTC update times. All reads and updates run in one
 * transaction, committed only when the whole sequence finishes. Success returns Unit; a failure
 * returns the int result of Log.e instead.
 */
package device;

import android.util.Log;

import app.ble.device.DeviceConnector;

import cache.CacheConfig;

import com.welsavio.dralelor.core.database.DraleLorDatabase;

import kotlin.coroutines.Continuation;

import app.coroutine.internal.SuspendBlock;

import app.database.DeviceDao;
import app.database.DeviceQueries;

import function.BinaryFunction;

import java.util.ArrayList;

import app.model.DevicesTmp;

import app.reflect.Logger;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import time.TimeUtils;

import kotlin.Unit;

/**
 * SetDefaultDevice - set default device
 */
public final class SetDefaultDevice extends SuspendBlock implements BinaryFunction {

    /**
     * Receives the value passed to create; invokeSuspend does not read it.
     */
    public Object scope;

    public final DraleLorDatabase database;

    public final DeviceConnector deviceInfo;

    public final CacheConfig context;

    public SetDefaultDevice(DraleLorDatabase draleLorDatabase, DeviceConnector deviceInfo, CacheConfig context, Continuation completion) {
        super(completion);
        this.database = draleLorDatabase;
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetDefaultDevice device = new SetDefaultDevice(database, deviceInfo, context, completion);
        device.scope = value;
        return device;
    }

    @Override
    public final Object apply(Object value, Object completion) {
        return ((SetDefaultDevice) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            database.beginTransaction();
            final DeviceDao deviceDao = database.deviceDao();
            
            ArrayList defaultDevices = DeviceQueries.getDefaultDevices(deviceDao);
            // clear the default flag on every stored device
            for(Object devices : defaultDevices) {
                // Null entries and devices whose flag is already false are skipped, so only rows
                // currently marked default are updated.
                DevicesTmp device = (DevicesTmp) devices;
                if(device != null) {
                    boolean defaultDevice = device.defaultDevice;
                    if (defaultDevice) {
                        Number createdAt = TimeUtils.currentTimestamp();
                        // A null timestamp leaves the stored updatedAt unchanged; the UTC stamp
                        // below follows the same rule.
                        if (createdAt != null) {
                            long timestamp = createdAt.longValue();
                            device.updatedAt = timestamp;
                        }
                        final Number utcTimeStamp = TimeUtils.currentUtcTimestamp();
                        if (utcTimeStamp != null) {
                            device.utcUpdatedAt = utcTimeStamp.longValue();
                        }

                        device.defaultDevice = false;
                        deviceDao.update(device);
                    }
                }
            }

            String deviceAddress = deviceInfo.getDeviceAddress();
            // address is null
            if (deviceAddress == null) {
                Logger logger = (Logger) context.logger;
                Log.e(logger.getTag(), "not found device from database");
                throw new Exception("not found device from database");
            }

            DevicesTmp existDevice = deviceDao.getDeviceByMacAddress(deviceAddress);
            Number createdAt = TimeUtils.currentTimestamp();
            if (createdAt != null) {
                long timestamp = createdAt.longValue();
                existDevice.updatedAt = timestamp;
            }
            final Number utcTimeStamp = TimeUtils.currentUtcTimestamp();
            if (utcTimeStamp != null) {
                existDevice.utcUpdatedAt = utcTimeStamp.longValue();
            }

            existDevice.defaultDevice = true;
            deviceDao.update(existDevice);
            // Marked successful only after both the clearing loop and the new default's update
            // have run.
            database.setTransactionSuccessful();
        } catch(Exception e) {
            Logger logger = (Logger) context.logger;
            int ret = Log.e(logger.getTag(), "setDefaultDevice(): " + e);
            // The failure result is the Log.e return value boxed as an Integer, not Unit, so
            // callers can tell the two outcomes apart by type.
            return ret;
        } finally{
            database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
