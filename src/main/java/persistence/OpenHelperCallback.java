/*
 * Opens, creates, validates and drops DraleLorDatabase's schema through Room's RoomOpenHelper.
 * SchemaDelegate forwards table creation and validation to DialogHelper's static methods. The
 * holder kept in DialogHelper must be a Database, because onOpen casts it to start the
 * invalidation tracker.
 */
package persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dialog.DialogHelper;

import db.Database;

/**
 * Room's RoomOpenHelper for DraleLorDatabase. The schema comes from DialogHelper (createTables,
 * validateTables; its themeResId is the schema version, 1); the delegate adds what Room's
 * generated delegate also does: drop the tables, and on open turn foreign keys on and start the
 * invalidation tracker. No older schema exists, so the legacy hash is the identity hash too.
 */
public final class OpenHelperCallback extends RoomOpenHelper {
    /**
     * Room compares this value with the hash stored in the opened file and refuses to open on a
     * mismatch, so it must change whenever the schema does.
     */
    public static final String IDENTITY_HASH = "174dd187c934f6f35c240a54a3df1059";

    /**
     * These are all the tables dropAllTables removes; a table missing from this list would survive
     * a destructive reset.
     */
    static final String[] TABLES = {"AppInfo", "ConnectionType", "ConnectionTypeList", "DefaultDeviceEnv", "Device", "DeviceLog", "DeviceNotificationLog", "DeviceType", "FilterNotificationType", "FilterNotificationTypeList", "User", "UserDevicePreferences", "DevicesTmp", "ClearLogsTmp"};

    public OpenHelperCallback(DatabaseConfiguration config, DialogHelper schema) {
        super(config, new SchemaDelegate(schema), IDENTITY_HASH, IDENTITY_HASH);
    }

    static final class SchemaDelegate extends RoomOpenHelper.Delegate {
        private final DialogHelper schema;

        SchemaDelegate(DialogHelper schema) {
            // themeResId is passed as the schema version, so Room treats a database file that
            // stores a different version as needing migration.
            super(schema.themeResId);
            this.schema = schema;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            DialogHelper.createTables(db);
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // SQLite turns foreign keys off on every new connection, so this runs on each open,
            // before the tracker starts.
            db.execSQL("PRAGMA foreign_keys = ON");
            ((Database) schema.holder).internalInitInvalidationTracker(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return DialogHelper.validateTables(db);
        }
    }
}
