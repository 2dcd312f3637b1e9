/*
 * A thin wrapper that forwards binds and inserts to one SupportSQLiteStatement, which stays
 * reachable through the public field.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A SupportSQLiteStatement as the adapters call it: bindString takes the value, then the index. */
public final class SqlStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(String value, int index) {
        // The argument order flips back to SQLite's here; indexes are 1-based, as in SQLite.
        statement.bindString(index, value);
    }

    public long executeInsert() {
        // Returns the new row id, or -1 when the insert failed.
        return statement.executeInsert();
    }
}
