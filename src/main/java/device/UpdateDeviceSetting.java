/*
 * Coroutine block that rewrites the stored row for the connected device's address, if one exists,
 * within a single transaction. It stamps local and UTC update times and copies every setting field
 * from the defaults, parsing their strings to numbers. Each of the four counters is overwritten
 * only when the report is present and supplies that value. apply builds a fresh instance through
 * create, which ignores its value argument, and runs invokeSuspend once.
 */
package device;

import android.util.Log;

import app.ble.device.DeviceConnector;

import cache.CacheConfig;

import com.welsavio.dralelor.core.database.DraleLorDatabase;

import kotlin.coroutines.Continuation;

import app.coroutine.internal.SuspendBlock;

import app.database.DeviceDao;

import function.BinaryFunction;

import app.model.DevicesTmp;

import app.reflect.Logger;

import device.report.LongReport;

import kotlinx.coroutines.CoroutineScope;

import settings.DeviceSettings;

import kotlin.ResultKt;

import time.TimeUtils;

import kotlin.Unit;

/**
 * UpdateDeviceSetting - update the stored settings of the connected device
 */
public final class UpdateDeviceSetting extends SuspendBlock implements BinaryFunction {

    public final DraleLorDatabase database;

    public final DeviceConnector deviceInfo;
    
    /**
     * Optional report; when null, the stored counters are left as they are.
     */
    public final LongReport settings;

    public final CacheConfig context;

    public final DeviceSettings defaults;

    public UpdateDeviceSetting(CacheConfig context, DraleLorDatabase database, DeviceConnector deviceInfo, LongReport report, DeviceSettings defaults, Continuation completion) {
        super(completion);
        this.database = database;
        this.deviceInfo = deviceInfo;
        this.defaults = defaults;
        this.settings = report;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateDeviceSetting(context, database, deviceInfo, settings, defaults, completion);
    }

    @Override
    public final Object apply(Object value, Object completion) {
        return ((UpdateDeviceSetting) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            database.beginTransaction();
            final DeviceDao deviceDao = database.deviceDao();
            // if there is no device address, do nothing
            String address = deviceInfo.getDeviceAddress();
            // This and the next early return leave the transaction unmarked before anything is
            // written, and still return Unit.
            if (address == null) return Unit.INSTANCE;

            DevicesTmp device = deviceDao.getDeviceByMacAddress(address);
            // if device is null, do nothing
            if (device == null) return Unit.INSTANCE;

            // if exists device, update device info
            Number createdAt = TimeUtils.currentTimestamp();
            // A null timestamp leaves the previous updatedAt in place; utcUpdatedAt below is
            // handled the same way.
            if (createdAt != null) {
                long timestamp = createdAt.longValue();
                device.updatedAt = timestamp;
            }
            final Number utcTimeStamp = TimeUtils.currentUtcTimestamp();
            if (utcTimeStamp != null) {
                device.utcUpdatedAt = utcTimeStamp.longValue();
            }

            // fill settings
            device.notifySwitch = defaults.notifySwitch;
            device.timeVolumeSwitch = defaults.timeVolumeSwitch;
            // A non-numeric default string throws NumberFormatException here; the catch logs it
            // and the row, timestamps included, stays unchanged.
            device.volumePercentageValue = Float.parseFloat(defaults.volumePercentageValue);
            device.volumeMax = Long.parseLong(defaults.volumeMax);
            device.usageTimeMax = Long.parseLong(defaults.usageTimeMax);

            // apply the reported values that are present
            if (settings != null) {
                // Unlike a newly created row, a missing value keeps the stored one. A report with
                // usageTime "120" and no pressureLevel sets usageTime to 120 and leaves
                // pressureLevel as stored.
                String pressureLevel = settings.pressureLevel();
                if(pressureLevel != null) {
                    device.pressureLevel = Integer.parseInt(pressureLevel);
                }
            }
            if (settings != null) {
                String usageTime = settings.usageTime();
                if(usageTime != null) {
                    device.usageTime = Long.parseLong(usageTime);
                }
            }
            if (settings != null) {
                String accuUsageTime = settings.accuUsageTime();
                if(accuUsageTime != null) {
                    device.accumulationUsageTime = Long.parseLong(accuUsageTime);
                }
            }
            if (settings != null) {
                String estimateVolume = settings.estimateVolume();
                if(estimateVolume != null) {
                    device.estimateVolume = Long.parseLong(estimateVolume);
                }
            }

            // update device setting
            deviceDao.update(device);
            // mark transaction successful
            database.setTransactionSuccessful();
        } catch(Exception e) {
            Logger logger = (Logger) this.context.logger;
            // Errors are only logged; Unit is returned whether or not the update was committed.
            Log.e(logger.getTag(), "updateDeviceSetting(): " + e);
        } finally{
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
