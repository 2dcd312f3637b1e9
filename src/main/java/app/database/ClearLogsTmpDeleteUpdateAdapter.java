/*
 * Supplies the SQL and bindings for deleting or updating ClearLogsTmp rows, with one statement per
 * instance chosen by kind. ClearLogsTmpDao builds kind 0 for delete and kind 1 for update.
 * createQuery and bind switch on the same kind, so the bound values always match the placeholders
 * of the chosen SQL.
 */
package app.database;

import app.model.ClearLogsTmp;

import db.Database;
import db.EntityStatement;

import sqlite.SqlStatement;

/** ClearLogsTmp statements: kind 0 deletes by id, anything else updates the whole row. */
public final class ClearLogsTmpDeleteUpdateAdapter extends EntityStatement {
    /**
     * Fixed at construction: 0 selects the delete, and any other value selects the update.
     */
    public final int kind;

    /**
     * The delete binds only the id, to its single placeholder. The update binds positions 1 to 11
     * in SET column order, then binds the id again at 12 for WHERE. Updating row 7 therefore binds
     * 7 at both 1 and 12, so the row's id never changes. A null uuid becomes SQL NULL.
     */
    public final void bindEntity(SqlStatement statement, ClearLogsTmp clearLogsTmpArr) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, clearLogsTmpArr.id);
                return;
            default:
                statement.bindLong(1, clearLogsTmpArr.id);
                if (clearLogsTmpArr.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(clearLogsTmpArr.uuid, 2);
                }
                statement.bindLong(3, clearLogsTmpArr.devicesTmpId);
                statement.bindLong(4, clearLogsTmpArr.utcCreatedAt);
                statement.bindLong(5, clearLogsTmpArr.utcUpdatedAt);
                statement.bindLong(6, clearLogsTmpArr.utcApprovedAt);
                statement.bindLong(7, clearLogsTmpArr.utcDeletedAt);
                statement.bindLong(8, clearLogsTmpArr.createdAt);
                statement.bindLong(9, clearLogsTmpArr.updatedAt);
                statement.bindLong(10, clearLogsTmpArr.approvedAt);
                statement.bindLong(11, clearLogsTmpArr.deletedAt);
                statement.bindLong(12, clearLogsTmpArr.id);
                return;
        }
    }

    @Override // EntityStatement
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ClearLogsTmp` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict fail the statement with an error instead of
                // replacing the other row.
                return "UPDATE OR ABORT `ClearLogsTmp` SET `id` = ?,`uuid` = ?,`devicesTmpId` = ?,`_utcCreatedAt` = ?,`_utcUpdatedAt` = ?,`_utcApprovedAt` = ?,`_utcDeletedAt` = ?,`_createdAt` = ?,`_updatedAt` = ?,`_approvedAt` = ?,`_deletedAt` = ? WHERE `id` = ?";
        }
    }

    @Override // EntityStatement
    public void bind(SqlStatement statement, Object clearLogsTmp) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (ClearLogsTmp) clearLogsTmp);
                return;
            default:
                bindEntity(statement, (ClearLogsTmp) clearLogsTmp);
                return;
        }
    }

    public ClearLogsTmpDeleteUpdateAdapter(Database database, int i) {
        // Passes 0 as the base statement's second argument, like EntityDeleteUpdateAdapter and
        // unlike EntityInsertAdapter's 1.
        super(database, 0);
        this.kind = i;
    }
}
