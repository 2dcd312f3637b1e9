/*
 * Supplies the SQL and bindings for deleting or updating AppInfo rows, chosen by kind. AppInfoDao
 * builds kind 0 for delete and kind 1 for update, and bind always fills the placeholders of the
 * SQL that createQuery returns for the same kind.
 */
package app.database;

import app.model.AppInfo;

import db.Database;
import db.EntityStatement;

import sqlite.SqlStatement;

/** AppInfo statements: kind 0 deletes by id, anything else updates the whole row. */
public final class EntityDeleteUpdateAdapter extends EntityStatement {
    public final int kind;

    /**
     * The delete binds only the id. The update binds the nine SET columns at positions 1 to 9 and
     * repeats the id at 10 for WHERE, so it matches the row by id and never changes it. A null
     * uuid is bound as NULL.
     */
    public final void bindEntity(SqlStatement statement, AppInfo appInfoArr) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, appInfoArr.id);
                return;
            default:
                statement.bindLong(1, appInfoArr.id);
                if (appInfoArr.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(appInfoArr.uuid, 2);
                }
                statement.bindLong(3, appInfoArr.appVersionCode);
                statement.bindLong(4, appInfoArr.databaseVersion);
                statement.bindLong(5, appInfoArr.utc);
                statement.bindLong(6, appInfoArr.createdAt);
                statement.bindLong(7, appInfoArr.updatedAt);
                statement.bindLong(8, appInfoArr.approvedAt);
                statement.bindLong(9, appInfoArr.deletedAt);
                statement.bindLong(10, appInfoArr.id);
                return;
        }
    }

    @Override // EntityStatement
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `AppInfo` WHERE `id` = ?";
            default:
                // OR REPLACE means a uniqueness conflict removes the conflicting row rather than
                // failing, unlike the ClearLogsTmp update's OR ABORT.
                return "UPDATE OR REPLACE `AppInfo` SET `id` = ?,`uuid` = ?,`appVersionCode` = ?,`databaseVersion` = ?,`utc` = ?,`_createdAt` = ?,`_updatedAt` = ?,`_approvedAt` = ?,`_deletedAt` = ? WHERE `id` = ?";
        }
    }

    @Override // EntityStatement
    public void bind(SqlStatement statement, Object appInfo) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (AppInfo) appInfo);
                return;
            default:
                bindEntity(statement, (AppInfo) appInfo);
                return;
        }
    }

    public EntityDeleteUpdateAdapter(Database database, int i) {
        super(database, 0);
        this.kind = i;
    }
}
