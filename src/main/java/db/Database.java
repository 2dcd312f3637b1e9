/*
 * Abstract Room database base that makes internalInitInvalidationTracker public and delegates
 * straight to RoomDatabase's own implementation.
 */
package db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's RoomDatabase, the type the DAOs and adapters take. Generated code calls
 * internalInitInvalidationTracker from inside the database class; here the open-helper callback
 * (persistence.OpenHelperCallback) calls it, so it is public.
 */
public abstract class Database extends RoomDatabase {
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
