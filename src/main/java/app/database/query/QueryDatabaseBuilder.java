/*
 * Wraps Room's builder so callers can build the app database from any Context.
 */
package app.database.query;

import android.content.Context;

import androidx.room.Room;

import com.welsavio.dralelor.core.database.DraleLorDatabase;

/** Room.databaseBuilder for the app's database, "DraleLor". */
public final class QueryDatabaseBuilder {
    private final Context context;

    public QueryDatabaseBuilder(Context context) {
        this.context = context;
    }

    public DraleLorDatabase build() {
        // The application context avoids holding an activity. Every build() opens a new Room
        // instance on the same file.
        return Room.databaseBuilder(context.getApplicationContext(), DraleLorDatabase.class, "DraleLor").build();
    }
}
