/*
 * Supplies insert SQL and bindings for three tables, chosen by kind: 0 is AppInfo, 1 is
 * ClearLogsTmp and any other value is DevicesTmp. AppInfoDao builds kind 0 and ClearLogsTmpDao
 * builds kind 1. Each branch of bind fills the placeholders in exactly the column order of the SQL
 * for the same kind.
 */
package app.database;

import app.model.AppInfo;
import app.model.ClearLogsTmp;
import app.model.DevicesTmp;

import db.Database;
import db.EntityStatement;

import sqlite.SqlStatement;

/** Insert statements: kind 0 binds an AppInfo, 1 a ClearLogsTmp, anything else a DevicesTmp. */
public final class EntityInsertAdapter extends EntityStatement {
    /**
     * Both createQuery and bind switch on this value, so an instance always binds the entity type
     * of the table its SQL names.
     */
    public final int kind;
    public final Object owner;

    @Override // EntityStatement
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, letting SQLite assign the key when id
                // is an integer primary key. OR REPLACE means an AppInfo with an existing id
                // replaces the old row.
                return "INSERT OR REPLACE INTO `AppInfo` (`id`,`uuid`,`appVersionCode`,`databaseVersion`,`utc`,`_createdAt`,`_updatedAt`,`_approvedAt`,`_deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                // OR ABORT: a ClearLogsTmp id that already exists raises an error instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `ClearLogsTmp` (`id`,`uuid`,`devicesTmpId`,`_utcCreatedAt`,`_utcUpdatedAt`,`_utcApprovedAt`,`_utcDeletedAt`,`_createdAt`,`_updatedAt`,`_approvedAt`,`_deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                // Twenty-two columns and placeholders, all filled in this order by the default
                // branch of bind.
                return "INSERT OR ABORT INTO `DevicesTmp` (`id`,`uuid`,`macAddress`,`firmwareVersion`,`defaultDevice`,`pressureLevel`,`usageTime`,`accumulationUsageTime`,`estimateVolume`,`notifySwitch`,`timeVolumeSwitch`,`volumePercentageValue`,`volumeMax`,`usageTimeMax`,`_utcCreatedAt`,`_utcUpdatedAt`,`_utcApprovedAt`,`_utcDeletedAt`,`_createdAt`,`_updatedAt`,`_approvedAt`,`_deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * obj is cast to the entity type for this kind, so passing another entity type throws
     * ClassCastException. Nullable strings bind NULL when null: uuid in every table, plus
     * macAddress and firmwareVersion for DevicesTmp.
     */
    @Override // EntityStatement
    public void bind(SqlStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((AppInfo) obj).id);
                if (((AppInfo) obj).uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(((AppInfo) obj).uuid, 2);
                }
                statement.bindLong(3, ((AppInfo) obj).appVersionCode);
                statement.bindLong(4, ((AppInfo) obj).databaseVersion);
                statement.bindLong(5, ((AppInfo) obj).utc);
                statement.bindLong(6, ((AppInfo) obj).createdAt);
                statement.bindLong(7, ((AppInfo) obj).updatedAt);
                statement.bindLong(8, ((AppInfo) obj).approvedAt);
                statement.bindLong(9, ((AppInfo) obj).deletedAt);
                return;
            case 1:
                statement.bindLong(1, ((ClearLogsTmp) obj).id);
                if (((ClearLogsTmp) obj).uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(((ClearLogsTmp) obj).uuid, 2);
                }
                statement.bindLong(3, ((ClearLogsTmp) obj).devicesTmpId);
                statement.bindLong(4, ((ClearLogsTmp) obj).utcCreatedAt);
                statement.bindLong(5, ((ClearLogsTmp) obj).utcUpdatedAt);
                statement.bindLong(6, ((ClearLogsTmp) obj).utcApprovedAt);
                statement.bindLong(7, ((ClearLogsTmp) obj).utcDeletedAt);
                statement.bindLong(8, ((ClearLogsTmp) obj).createdAt);
                statement.bindLong(9, ((ClearLogsTmp) obj).updatedAt);
                statement.bindLong(10, ((ClearLogsTmp) obj).approvedAt);
                statement.bindLong(11, ((ClearLogsTmp) obj).deletedAt);
                return;
            default:
                statement.bindLong(1, ((DevicesTmp) obj).id);
                if (((DevicesTmp) obj).uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(((DevicesTmp) obj).uuid, 2);
                }
                if (((DevicesTmp) obj).macAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(((DevicesTmp) obj).macAddress, 3);
                }
                if (((DevicesTmp) obj).firmwareVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(((DevicesTmp) obj).firmwareVersion, 4);
                }
                // SQLite has no boolean type, so the three flags are stored as 1 for true and 0
                // for false.
                statement.bindLong(5, ((DevicesTmp) obj).defaultDevice ? 1L : 0L);
                statement.bindLong(6, ((DevicesTmp) obj).pressureLevel);
                statement.bindLong(7, ((DevicesTmp) obj).usageTime);
                statement.bindLong(8, ((DevicesTmp) obj).accumulationUsageTime);
                statement.bindLong(9, ((DevicesTmp) obj).estimateVolume);
                statement.bindLong(10, ((DevicesTmp) obj).notifySwitch ? 1L : 0L);
                statement.bindLong(11, ((DevicesTmp) obj).timeVolumeSwitch ? 1L : 0L);
                // volumePercentageValue is the only value bound as a double; every other number is
                // bound as a long.
                statement.bindDouble(12, ((DevicesTmp) obj).volumePercentageValue);
                statement.bindLong(13, ((DevicesTmp) obj).volumeMax);
                statement.bindLong(14, ((DevicesTmp) obj).usageTimeMax);
                statement.bindLong(15, ((DevicesTmp) obj).utcCreatedAt);
                statement.bindLong(16, ((DevicesTmp) obj).utcUpdatedAt);
                statement.bindLong(17, ((DevicesTmp) obj).utcApprovedAt);
                statement.bindLong(18, ((DevicesTmp) obj).utcDeletedAt);
                statement.bindLong(19, ((DevicesTmp) obj).createdAt);
                statement.bindLong(20, ((DevicesTmp) obj).updatedAt);
                statement.bindLong(21, ((DevicesTmp) obj).approvedAt);
                statement.bindLong(22, ((DevicesTmp) obj).deletedAt);
                return;
        }
    }

    public EntityInsertAdapter(Object obj, Database database, int i) {
        // Passes 1 as the base statement's second argument, where the delete and update adapters
        // pass 0.
        super(database, 1);
        this.kind = i;
        this.owner = obj;
    }
}
