/*
 * Runs a Room query on the given database and hands back its cursor unchanged, so the caller must
 * close it.
 */
package app.support;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil.query as the DAOs call it: no copy of the cursor, no cancellation signal. */
public final class RoomQueries {
    private RoomQueries() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
