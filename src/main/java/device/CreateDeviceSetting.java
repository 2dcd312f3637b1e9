/*
 * Coroutine block that stores a new device row for the connected device's address, unless a row
 * for that address already exists. Its counters come from the report when one is given, with
 * missing report values becoming 0. Its settings always come from the defaults, whose strings are
 * parsed to numbers. apply builds a fresh instance through create and runs invokeSuspend once. The
 * lookup and the insert share one database transaction, which is only marked successful after the
 * insert.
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

import kotlin.Unit;

/**
 * CreateDeviceSetting - create device setting for device
 */
public final class CreateDeviceSetting extends SuspendBlock implements BinaryFunction {

    /**
     * Receives the value passed to create; invokeSuspend does not read it.
     */
    public Object scope;

    public final DraleLorDatabase database;

    public final DeviceConnector deviceInfo;

    /**
     * Optional report; null selects the all-zero branch of invokeSuspend.
     */
    public final LongReport settings;

    public final CacheConfig context;

    public final DeviceSettings defaults;

    public CreateDeviceSetting(CacheConfig context, DraleLorDatabase draleLorDatabase, DeviceConnector deviceInfo, LongReport settings, DeviceSettings defaultSettings, Continuation completion) {
        super(completion);
        this.database = draleLorDatabase;
        this.deviceInfo = deviceInfo;
        this.settings = settings;
        this.context = context;
        this.defaults = defaultSettings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CreateDeviceSetting deviceSetting = new CreateDeviceSetting(context, database, deviceInfo, settings, defaults, completion);
        deviceSetting.scope = value;
        return deviceSetting;
    }

    @Override
    public final Object apply(Object value, Object completion) {
        return ((CreateDeviceSetting) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure; apply always passes Unit, which
        // carries none.
        ResultKt.throwOnFailure(result);

        try {
            database.beginTransaction();
            final DeviceDao deviceDao = database.deviceDao();
            final String deviceAddress = deviceInfo.getDeviceAddress();
            // Both early returns leave the transaction unmarked, so endTransaction in finally
            // closes it without committing; nothing has been written by then.
            if (deviceAddress == null) {
                Logger logger = (Logger) context.logger;
                Log.w(logger.getTag(), "createDeviceSetting(): address is null");
                return Unit.INSTANCE;
            }

            DevicesTmp device = deviceDao.getDeviceByMacAddress(deviceAddress);
            if (device != null) {
                Logger logger = (Logger) context.logger;
                Log.v(logger.getTag(), "createDeviceSetting(): device already exists");
                return Unit.INSTANCE;
            }

            // use the reported values when a report is available
            if (settings != null) {
                // parse the reported values, missing ones become 0
                final String pressureLevel = settings.pressureLevel();
                // A non-numeric string such as "abc" throws NumberFormatException, which the catch
                // below logs; nothing is committed and Unit is still returned.
                final int req_pressureLevel = (pressureLevel != null) ? Integer.parseInt(pressureLevel) : 0;
                final String usageTime = settings.usageTime();
                final long req_usageTime = (usageTime != null) ? Long.parseLong(usageTime) : 0;
                final String accuUsageTime = settings.accuUsageTime();
                final long accumulationUsageTime = (accuUsageTime != null) ? Long.parseLong(accuUsageTime) : 0;
                final String estimateVolume = settings.estimateVolume();
                final long req_estimateVolume = (estimateVolume != null) ? Long.parseLong(estimateVolume) : 0;
                // insert to db
                deviceDao.insert(new DevicesTmp(deviceAddress,
                        req_pressureLevel,
                        req_usageTime,
                        accumulationUsageTime,
                        req_estimateVolume,
                        defaults.notifySwitch,
                        defaults.timeVolumeSwitch,
                        Float.parseFloat(defaults.volumePercentageValue),
                        Long.parseLong(defaults.volumeMax),
                        Long.parseLong(defaults.usageTimeMax),
                        6));
            } else {
                // insert to db
                deviceDao.insert(new DevicesTmp(deviceAddress,
                        0,
                        0,
                        0,
                        0,
                        defaults.notifySwitch,
                        defaults.timeVolumeSwitch,
                        Float.parseFloat(defaults.volumePercentageValue),
                        Long.parseLong(defaults.volumeMax),
                        Long.parseLong(defaults.usageTimeMax),
                        126));
            }
            // Reached only after an insert whose final constructor argument is 6 with a report or
            // 126 without. Any exception before this line, including a parse failure in the
            // default strings, skips it, so the insert is rolled back.
            database.setTransactionSuccessful();
        } catch(Exception e) {
            Logger logger = (Logger) context.logger;
            // Errors are only logged; the caller receives Unit either way and cannot tell a failed
            // insert from a successful one.
            Log.e(logger.getTag(), "createDeviceSetting(): " + e);
        } finally{
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
