/*
 * Concrete database: it builds the SQLite open helper from the configuration and registers the 14
 * tables both with the invalidation tracker and with clearAllTables. It reports no auto-migration
 * specs and no auto-migrations. Each DAO accessor creates its DAO on first use and caches it in a
 * volatile field. Creation is guarded by this database's monitor, so callers that race on first
 * use still share one instance.
 */
package com.welsavio.dralelor.core.database;

import android.content.Context;

import app.database.AppInfoDao;
import app.database.ClearLogsTmpDao;
import app.database.CollectionArraysKt;
import app.database.DeviceDao;
import app.database.DeviceQueries;
import app.database.EditorInfoHelper;
import app.database.KeyEventDispatchCompat;
import app.database.ProtoInstances;

import app.support.ByteArraysKt;
import app.support.NameTranslation;
import app.support.RoomQueries;
import app.support.FilterNotificationType;
import app.support.UByteArrays;
import app.support.ViewModelUtilsKt;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dialog.DialogHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.OpenHelperCallback;

public final class DraleLorDatabase_Impl extends DraleLorDatabase {
    public static final int RESERVED;
    public volatile AppInfoDao cachedAppInfoDao;
    public volatile ClearLogsTmpDao cachedClearLogsTmpDao;
    public volatile DeviceDao cachedDeviceDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The callback wraps the configuration and a DialogHelper over this database, and receives
        // the open helper's create, upgrade and open events.
        OpenHelperCallback callback = new OpenHelperCallback(config, new DialogHelper(this));
        Context context = config.context;
        // Throws if config.context is null, before the builder uses it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The open helper comes from the configured SQLite open-helper factory.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(callback).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {

        // Both maps are empty, so no table has a shadow table and no view is tracked. The 14 table
        // names that follow are the ones whose changes reach the tracker's observers.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "AppInfo", "ConnectionType", "ConnectionTypeList", "DefaultDeviceEnv", "Device", "DeviceLog", "DeviceNotificationLog", "DeviceType", "FilterNotificationType", "FilterNotificationTypeList", "User", "UserDevicePreferences", "DevicesTmp", "ClearLogsTmp");
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of the 14 tables, with foreign keys off while it runs.
        performClear(true, "AppInfo", "ConnectionType", "ConnectionTypeList", "DefaultDeviceEnv", "Device", "DeviceLog", "DeviceNotificationLog", "DeviceType", "FilterNotificationType", "FilterNotificationTypeList", "User", "UserDevicePreferences", "DevicesTmp", "ClearLogsTmp");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each class maps to an empty list, so none of them requires a type converter. The keys
        // stand for the DAO interfaces; those that exist nowhere are left out.
        HashMap adapters = new HashMap();
        adapters.put(AppInfoDao.class, Collections.emptyList());
        adapters.put(DeviceQueries.class, Collections.emptyList());
        adapters.put(ProtoInstances.class, Collections.emptyList());
        adapters.put(CollectionArraysKt.class, Collections.emptyList());
        adapters.put(KeyEventDispatchCompat.class, Collections.emptyList());
        adapters.put(EditorInfoHelper.class, Collections.emptyList());
        adapters.put(DeviceDao.class, Collections.emptyList());
        adapters.put(ClearLogsTmpDao.class, Collections.emptyList());
        adapters.put(NameTranslation.class, Collections.emptyList());
        adapters.put(ByteArraysKt.class, Collections.emptyList());
        adapters.put(ViewModelUtilsKt.class, Collections.emptyList());
        adapters.put(RoomQueries.class, Collections.emptyList());
        adapters.put(FilterNotificationType.class, Collections.emptyList());
        adapters.put(UByteArrays.class, Collections.emptyList());
        return adapters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set: no auto-migration spec classes have to be supplied.
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // An empty list: this database declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final AppInfoDao appInfoDao() {
        // The fast path reads the volatile field without locking once the DAO exists.
        if (this.cachedAppInfoDao != null) {
            return this.cachedAppInfoDao;
        } else {
            // The lock is this object, which the other two accessors also use, so creating one DAO
            // briefly blocks the others.
            synchronized(this) {
                // Re-checking inside the lock means two threads that both saw null still create
                // only one AppInfoDao.
                if (this.cachedAppInfoDao == null) {
                    this.cachedAppInfoDao = new AppInfoDao(this);
                }

                return this.cachedAppInfoDao;
            }
        }
    }

    @Override
    public final ClearLogsTmpDao clearLogsTmpDao() {
        // Same double-checked pattern as appInfoDao, on its own field but the same lock.
        if (this.cachedClearLogsTmpDao != null) {
            return this.cachedClearLogsTmpDao;
        } else {
            synchronized(this) {
                if (this.cachedClearLogsTmpDao == null) {
                    this.cachedClearLogsTmpDao = new ClearLogsTmpDao(this);
                }

                return this.cachedClearLogsTmpDao;
            }
        }
    }

    @Override
    public final DeviceDao deviceDao() {
        // Same lazy, locked creation as the other two accessors, cached in cachedDeviceDao.
        if (this.cachedDeviceDao != null) {
            return this.cachedDeviceDao;
        } else {
            synchronized(this) {
                if (this.cachedDeviceDao == null) {
                    this.cachedDeviceDao = new DeviceDao(this);
                }

                return this.cachedDeviceDao;
            }
        }
    }
}
