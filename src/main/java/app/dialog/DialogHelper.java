/*
 * Builds an alert dialog from stored parameters, creates and checks a fixed SQLite schema of
 * fourteen tables, and sets a bottom sheet's state on a view click. One `holder` object and one
 * `int` field serve all three uses, and each method casts `holder` to the type it needs: `create`
 * casts it to `AlertParams` and `onViewClick` to `BottomSheetBehavior`. So which constructor ran
 * decides which instance methods can work. The two static schema methods touch no instance state.
 * `validateTables` rebuilds, column by column, the same tables `createTables` creates, so the two
 * must be edited together.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welsavio.dralelor.core.database.DraleLorDatabase_Impl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper.ValidationResult;
import listener.ViewListener;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Implements `ViewListener` through `onViewClick`. The dialog path runs constructor, then `create`
 * or `createAndShow`. The bottom-sheet path runs constructor, then `onViewClick`.
 */
public class DialogHelper implements ViewListener{
    /**
     * Typed as `Object` so one field can hold dialog parameters, a database implementation or any
     * caller-supplied object. It is final and set once by every constructor. The instance methods
     * do not check its type before casting, so a mismatched holder fails with `ClassCastException`
     * at call time, not at construction.
     */
    public final Object holder;
    /**
     * Holds a theme resource id for the dialog path, but `onViewClick` reuses it as a bottom-sheet
     * state, and the database constructor sets it to 1. What it means depends on which constructor
     * ran and which method reads it.
     */
    public int themeResId;
    
    /**
     * The default theme id comes from `resolveTheme(context, 0)`. The two-argument constructor
     * then passes this already-resolved id through `resolveTheme` a second time when building the
     * wrapper context.
     */
    public DialogHelper(Context context) {
        this(context, AlertDialog.resolveTheme(context, 0));
    }
    
    /**
     * Java overload resolution picks this constructor over the `Object` one when the argument's
     * static type is `Serializable`. Both store the same two fields, so the choice does not change
     * behaviour.
     */
    public DialogHelper(int themeResId, Serializable object) {
        this.themeResId = themeResId;
        this.holder = object;
    }
    
    /**
     * Accepts any holder, for example a `BottomSheetBehavior` for `onViewClick` or a ready
     * `AlertParams` for `create`. A null object is stored as is, and the later cast in either
     * method then yields null and fails when it is used.
     */
    public DialogHelper(int themeResId, Object object) {
        this.holder = object;
        this.themeResId = themeResId;
    }
    
    /**
     * The only constructor that builds its own `AlertParams`, so `create` works after it without
     * further setup. The params are then filled in elsewhere before `create` reads them.
     */
    public DialogHelper(Context context, int themeResId) {
        holder = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveTheme(context, themeResId)));
        this.themeResId = themeResId;
    }
    
    /**
     * A holder of this type suits neither `create` nor `onViewClick`, since both casts would fail.
     * The value 1 stored here is the number `onViewClick` would pass to `setState`.
     */
    public DialogHelper(DraleLorDatabase_Impl databaseImpl) {
        holder = databaseImpl;
        themeResId = 1;
    }
    
    /**
     * Returns the dialog only after `show` has been called on it. Any setup that must happen
     * before display has to go through `create` and an explicit `show` instead. Declared final so
     * subclasses cannot change this order.
     */
    public final AlertDialog createAndShow() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
    
    
    /**
     * Copies fields from the `AlertParams` holder onto the new dialog's controller in a fixed
     * order: title or custom title, icon, message, buttons, list, cancel behaviour, key listener.
     * Only non-null params fields overwrite controller defaults, so an unset field leaves the
     * controller's own value in place.
     */
    public AlertDialog create() {
        // `holder` is cast once here for the context and again on the next line. A holder that is
        // not `AlertParams` throws here, before any dialog state exists.
        AlertDialog dialog = new AlertDialog(((AlertParams) holder).context, themeResId);
        AlertParams params = (AlertParams) holder;
        AlertController controller = dialog.controller;
        // A custom title view takes priority: when it is set, the params' title text and icon are
        // never copied, even if they are non-null.
        View view = params.customTitleView;
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence charSequence = params.title;
            if (charSequence != null) {
                controller.title = charSequence;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            // The icon is read only inside the no-custom-title branch, so setting both a custom
            // title view and an icon shows no icon from params.
            Drawable drawable = params.icon;
            if (drawable != null) {
                controller.icon = drawable;
                // `iconId` is reset to 0 whenever a drawable is supplied, so the controller
                // records the drawable, not an earlier resource id, as its icon.
                controller.iconId = 0;
                ImageView imageView = controller.iconView;
                // The view fields may still be null if the dialog's views are not built yet. The
                // values are then only stored on the controller, and the view is updated only when
                // it exists.
                if (imageView != null) {
                    // 0 is `View.VISIBLE`, so an icon view that was hidden becomes visible before
                    // the drawable is placed in it.
                    imageView.setVisibility(0);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        // The message follows the same rule as the title: it is stored on the controller first and
        // pushed into `messageView` only if that view already exists.
        CharSequence charSequence2 = params.message;
        if (charSequence2 != null) {
            controller.message = charSequence2;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        // -1 is the positive button, -3 the neutral one
        CharSequence charSequence3 = params.positiveButtonText;
        // A button is added only when its text is non-null. Its listener is passed even if null,
        // so the button then has no click handler from params.
        if (charSequence3 != null) {
            controller.setButton(-1, charSequence3, params.positiveButtonListener);
        }
        CharSequence charSequence4 = params.neutralButtonText;
        if (charSequence4 != null) {
            controller.setButton(-3, charSequence4, params.neutralButtonListener);
        }
        // The list section runs only when an adapter was supplied. With no adapter,
        // `controller.listView` is never assigned here.
        if (params.adapter != null) {
            // The view is inflated with a null parent, so it comes back unattached. The cast fails
            // if listLayout does not inflate to a ListView.
            ListView listView = (ListView) params.inflater.inflate(controller.listLayout, null);
            // The layout follows `singleChoice`: true selects `singleChoiceItemLayout`, false
            // selects `listItemLayout`. It is read only when an adapter has to be built on the
            // next lines.
            int layout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new SingleChoiceAdapter(params.context, layout);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            // The click listener is built from params, the constant 0 and the controller. It is
            // attached only when params carry an item listener, so without one, item taps reach
            // nothing from params.
            if (params.itemListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, 0, controller));
            }
            if (params.singleChoice) {
                // 1 is `ListView.CHOICE_MODE_SINGLE`, so at most one row stays checked at a time,
                // matching the single-choice item layout chosen above.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        params.getClass();
        // The cancel and dismiss listeners are set to null here whatever params hold, so callers
        // that need them must set them on the returned dialog.
        dialog.setOnCancelListener(null);
        params.getClass();
        dialog.setOnDismissListener(null);
        // The key listener is the one optional callback copied from params. When it is null, the
        // dialog keeps whatever key handling it had.
        DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }
    
    
    /**
     * Creates every table and index with `IF NOT EXISTS`, so a second call on the same database
     * leaves existing tables and their rows untouched and only adds what is absent. It does not
     * alter a table whose columns differ from this SQL; such a table stays as it is and is caught
     * later by `validateTables`.
     */
    public static void createTables(SupportSQLiteDatabase connection) {
        // Each table shares the same tail of columns: `utc`, then four `_...At` timestamp columns,
        // all `INTEGER NOT NULL`. `validateTables` expects every one of them, so a change here
        // must be mirrored in its column map.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `appVersionCode` INTEGER NOT NULL, `databaseVersion` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        // `ConnectionType` references `DeviceType` and `ConnectionTypeList`, which are created
        // further down. SQLite accepts this because foreign keys are resolved when rows change,
        // not when the table is created. With enforcement on, deleting a referenced row removes
        // the linked `ConnectionType` rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `connectionTypeListId` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`deviceTypeId`) REFERENCES `DeviceType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`connectionTypeListId`) REFERENCES `ConnectionTypeList`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A unique index on `uuid` appears on every table except `AppInfo`, `DevicesTmp` and
        // `ClearLogsTmp`. A second row with the same `uuid` in those tables makes the insert fail
        // with a constraint error.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectionType_uuid` ON `ConnectionType` (`uuid`)");
        // Besides `uuid`, `type` is unique here, so two list rows cannot share a type string.
        // `DeviceType` and `FilterNotificationTypeList` repeat this pattern.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionTypeList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectionTypeList_uuid` ON `ConnectionTypeList` (`uuid`)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConnectionTypeList_type` ON `ConnectionTypeList` (`type`)");
        // This table has no foreign keys. Its percentage columns are `REAL`, the rest of its
        // numeric columns `INTEGER`. `UserDevicePreferences` repeats those five settings columns
        // with the same types.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DefaultDeviceEnv` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `pressureLevel` INTEGER NOT NULL, `usageTimeNotificationPercentage` REAL NOT NULL, `maxUsageTime` INTEGER NOT NULL, `usageVolumeNotificationPercentage` REAL NOT NULL, `maxUsageVolume` INTEGER NOT NULL, `description` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DefaultDeviceEnv_uuid` ON `DefaultDeviceEnv` (`uuid`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `deviceTypeId` INTEGER NOT NULL, `bluetoothMacAddress` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`deviceTypeId`) REFERENCES `DeviceType`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Device_uuid` ON `Device` (`uuid`)");
        // The Bluetooth address is unique per `Device` row, so registering an already-stored
        // address fails at insert time unless the caller checks first.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Device_bluetoothMacAddress` ON `Device` (`bluetoothMacAddress`)");
        // Both foreign keys cascade, so with SQLite foreign-key enforcement on, deleting a `User`
        // or a `Device` also deletes its log rows, and changing their `id` rewrites the
        // references.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `userId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `filterReplacementDate` INTEGER NOT NULL, `usageTime` INTEGER NOT NULL, `usageVolume` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deviceId`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceLog_uuid` ON `DeviceLog` (`uuid`)");
        // `filterReplacementDate` is unique across the whole table, not per device. Two log rows
        // with the same value, for example the same stored number for two devices, cannot coexist.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceLog_filterReplacementDate` ON `DeviceLog` (`filterReplacementDate`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DeviceNotificationLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `userId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `alarmCount` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deviceId`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceNotificationLog_uuid` ON `DeviceNotificationLog` (`uuid`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DeviceType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceType_uuid` ON `DeviceType` (`uuid`)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceType_type` ON `DeviceType` (`type`)");
        // Its parent `UserDevicePreferences` itself cascades from `User` and `Device`. With
        // enforcement on, deleting a user therefore removes their preferences and, through them,
        // these rows too.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FilterNotificationType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `userDevicePreferencesId` INTEGER NOT NULL, `filterNotificationTypeListId` INTEGER NOT NULL, `description` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`filterNotificationTypeListId`) REFERENCES `FilterNotificationTypeList`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`userDevicePreferencesId`) REFERENCES `UserDevicePreferences`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FilterNotificationType_uuid` ON `FilterNotificationType` (`uuid`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FilterNotificationTypeList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FilterNotificationTypeList_uuid` ON `FilterNotificationTypeList` (`uuid`)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FilterNotificationTypeList_type` ON `FilterNotificationTypeList` (`type`)");
        // The column is spelled `LastName` with a capital L. `validateTables` uses the same
        // spelling, so renaming it requires changing both places.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `firstName` TEXT NOT NULL, `LastName` TEXT NOT NULL, `phone` TEXT NOT NULL, `birthday` TEXT NOT NULL, `email` TEXT NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_uuid` ON `User` (`uuid`)");
        // `filterNotificationSwitch` is an `INTEGER` column, the usual SQLite storage for a flag,
        // with the same cascading user and device keys as the log tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserDevicePreferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `userId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `filterNotificationSwitch` INTEGER NOT NULL, `pressureLevel` INTEGER NOT NULL, `usageTimeNotificationPercentage` REAL NOT NULL, `maxUsageTime` INTEGER NOT NULL, `usageVolumeNotificationPercentage` REAL NOT NULL, `maxUsageVolume` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`deviceId`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserDevicePreferences_uuid` ON `UserDevicePreferences` (`uuid`)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DevicesTmp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `defaultDevice` INTEGER NOT NULL, `pressureLevel` INTEGER NOT NULL, `usageTime` INTEGER NOT NULL, `accumulationUsageTime` INTEGER NOT NULL, `estimateVolume` INTEGER NOT NULL, `notifySwitch` INTEGER NOT NULL, `timeVolumeSwitch` INTEGER NOT NULL, `volumePercentageValue` REAL NOT NULL, `volumeMax` INTEGER NOT NULL, `usageTimeMax` INTEGER NOT NULL, `_utcCreatedAt` INTEGER NOT NULL, `_utcUpdatedAt` INTEGER NOT NULL, `_utcApprovedAt` INTEGER NOT NULL, `_utcDeletedAt` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL)");
        // `id` is already the integer primary key, and this creates a separate unique index on it.
        // `validateTables` expects this index by name, so removing it from one method but not the
        // other makes validation fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DevicesTmp_id` ON `DevicesTmp` (`id`)");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DevicesTmp_macAddress` ON `DevicesTmp` (`macAddress`)");
        // The only child of `DevicesTmp`. With enforcement on, deleting a `DevicesTmp` row
        // cascades to its `ClearLogsTmp` rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ClearLogsTmp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `devicesTmpId` INTEGER NOT NULL, `_utcCreatedAt` INTEGER NOT NULL, `_utcUpdatedAt` INTEGER NOT NULL, `_utcApprovedAt` INTEGER NOT NULL, `_utcDeletedAt` INTEGER NOT NULL, `_createdAt` INTEGER NOT NULL, `_updatedAt` INTEGER NOT NULL, `_approvedAt` INTEGER NOT NULL, `_deletedAt` INTEGER NOT NULL, FOREIGN KEY(`devicesTmpId`) REFERENCES `DevicesTmp`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClearLogsTmp_id` ON `ClearLogsTmp` (`id`)");
        // Room's bookkeeping table. Its single row stores the schema identity hash that Room
        // compares when opening the database.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `INSERT OR REPLACE` on the fixed id 42 overwrites the row, so repeated calls keep
        // exactly one hash row. The stored hash must change whenever the schema above changes.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '174dd187c934f6f35c240a54a3df1059')");
    }
    
    /**
     * Checks the fourteen tables in a fixed order and returns at the first mismatch, so later
     * tables are not examined once one fails. The result is valid with a null message only when
     * every table matches.
     */
    public static ValidationResult validateTables(SupportSQLiteDatabase connection) {
        // The initial capacity only sizes the map, and here it equals the column count (9 for
        // `AppInfo`). Adding a column without changing the number still works.
        HashMap hashMap = new HashMap(9);
        // Arguments are name, declared type, not-null flag, primary-key position, default value
        // and a trailing 1 passed for every column. Position 1 marks `id` as the first and only
        // primary-key column. Every other column gets 0, and null means no SQL default.
        hashMap.put("id", new Column("id", "INTEGER", 
            true, 1, null, 1));
        hashMap.put("uuid", new Column("uuid", 
            "TEXT", true, 0, null, 1));
        hashMap.put("appVersionCode", new Column("appVersionCode", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("databaseVersion", new Column("databaseVersion", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("utc", new Column("utc", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("_createdAt", new Column("_createdAt", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("_updatedAt", new Column("_updatedAt", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("_approvedAt", new Column("_approvedAt", 
            "INTEGER", true, 0, null, 1));
        hashMap.put("_deletedAt", new Column("_deletedAt", 
            "INTEGER", true, 0, null, 1));
        // `AppInfo` declares neither foreign keys nor indexes in `createTables`, so both expected
        // sets are empty. A stray index on the real table would make the comparison fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet1 = new HashSet(0);
        // Arguments are table name, columns, foreign keys and indexes. The result is compared
        // whole against what `TableInfo.read` finds in the live database.
        TableInfo expected = new TableInfo("AppInfo", hashMap, hashSet, hashSet1);
        // Reads the live table's layout through the given connection. If the table does not exist,
        // the found info has no columns, so it cannot equal the expected one.
        TableInfo found = TableInfo.read(connection, "AppInfo");
        if (!expected.equals(found)) {
            // The failure message joins the table name, an entity class name, and the expected and
            // found descriptions. For example, a `Device` table missing `firmwareVersion` would
            // show 10 expected columns against 9 found.
            return new ValidationResult(false, ("AppInfo(com" + ".welsavio.dralelor.core.database.entity.AppInfo).\n Expected:\n") + expected + "\n Found:\n" + found);
        }
        HashMap
            hashMap2 = new HashMap(9);
        hashMap2.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap2.put("deviceTypeId", new 
            Column("deviceTypeId", "INTEGER", true, 0, null, 1));
        hashMap2.put("connectionTypeListId", new 
            Column("connectionTypeListId", "INTEGER", true, 0, null, 1));
        hashMap2.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap2.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap2.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap2.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap2.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet2 = new HashSet(2);
        hashSet2.add(new ForeignKey("DeviceType"
            , "CASCADE", "CASCADE", Arrays.asList("deviceTypeId"), Arrays.asList("id")));
        hashSet2.add(new ForeignKey("ConnectionTypeList"
            , "CASCADE", "CASCADE", Arrays.asList("connectionTypeListId"), Arrays.asList("id")));
        HashSet
            hashSet3 = new HashSet(1);
        // The index is unique with one ascending column. The name must match the `CREATE UNIQUE
        // INDEX` name exactly, because a differently named but otherwise equal index counts as a
        // different index.
        hashSet3.add(new Index("index_ConnectionType_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected2 = new TableInfo("ConnectionType", hashMap2, hashSet2, hashSet3);
        TableInfo found2 = TableInfo.read(connection, "ConnectionType");
        if (!expected2.equals(found2)) {
            return new ValidationResult(false, ("ConnectionType(com" + ".welsavio.dralelor.core.database.entity.ConnectionType).\n Expected:\n") + expected2 + "\n Found:\n" + found2);
        }
        HashMap
            hashMap3 = new HashMap(8);
        hashMap3.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap3.put("type", new Column("type", 
            "TEXT", true, 0, null, 1));
        hashMap3.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap3.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap3.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap3.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap3.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet4 = new HashSet(0);
        HashSet
            hashSet5 = new HashSet(2);
        hashSet5.add(new Index("index_ConnectionTypeList_uuid", 
            true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        hashSet5.add(new Index("index_ConnectionTypeList_type", 
            true, Arrays.asList("type"), Arrays.asList("ASC")));
        TableInfo expected3 = new TableInfo("ConnectionTypeList", hashMap3, hashSet4, hashSet5);
        TableInfo found3 = TableInfo.read(connection, "ConnectionTypeList");
        if (!expected3.equals(found3)) {
            return new ValidationResult(false, ("ConnectionTypeList(com" + ".welsavio.dralelor.core.database.entity.ConnectionTypeList).\n Expected:\n") + expected3 + "\n Found:\n" + found3);
        }
        // Capacity 13 matches the thirteen `DefaultDeviceEnv` columns. The two percentage columns
        // are expected as `REAL`, all other numeric ones as `INTEGER`.
        HashMap
            hashMap4 = new HashMap(13);
        hashMap4.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap4.put("pressureLevel", new 
            Column("pressureLevel", "INTEGER", true, 0, null, 1));
        hashMap4.put("usageTimeNotificationPercentage", new 
            Column("usageTimeNotificationPercentage", "REAL", true, 0, null, 1));
        hashMap4.put("maxUsageTime", new 
            Column("maxUsageTime", "INTEGER", true, 0, null, 1));
        hashMap4.put("usageVolumeNotificationPercentage", new 
            Column("usageVolumeNotificationPercentage", "REAL", true, 0, null, 1));
        hashMap4.put("maxUsageVolume", new 
            Column("maxUsageVolume", "INTEGER", true, 0, null, 1));
        hashMap4.put("description", new 
            Column("description", "TEXT", true, 0, null, 1));
        hashMap4.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap4.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap4.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap4.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap4.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet6 = new HashSet(0);
        HashSet
            hashSet7 = new HashSet(1);
        hashSet7.add(new Index("index_DefaultDeviceEnv_uuid", 
            true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected4 = new TableInfo("DefaultDeviceEnv", hashMap4, hashSet6, hashSet7);
        TableInfo found4 = TableInfo.read(connection, "DefaultDeviceEnv");
        if (!expected4.equals(found4)) {
            return new ValidationResult(false, ("DefaultDeviceEnv(com" + ".welsavio.dralelor.core.database.entity.DefaultDeviceEnv).\n Expected:\n") + expected4 + "\n Found:\n" + found4);
        }
        HashMap
            hashMap5 = new HashMap(10);
        hashMap5.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap5.put("deviceTypeId", new 
            Column("deviceTypeId", "INTEGER", true, 0, null, 1));
        hashMap5.put("bluetoothMacAddress", new 
            Column("bluetoothMacAddress", "TEXT", true, 0, null, 1));
        hashMap5.put("firmwareVersion", new 
            Column("firmwareVersion", "TEXT", true, 0, null, 1));
        hashMap5.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap5.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap5.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap5.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap5.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet8 = new HashSet(1);
        // `Device` has the single `DeviceType` foreign key. Its two unique indexes on `uuid` and
        // `bluetoothMacAddress` follow in a set of size 2.
        hashSet8.add(new ForeignKey("DeviceType"
            , "CASCADE", "CASCADE", Arrays.asList("deviceTypeId"), Arrays.asList("id")));
        HashSet
            hashSet9 = new HashSet(2);
        hashSet9.add(new Index("index_Device_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        hashSet9.add(new Index("index_Device_bluetoothMacAddress"
            , true, Arrays.asList("bluetoothMacAddress"), Arrays.asList("ASC")));
        TableInfo expected5 = new TableInfo("Device", hashMap5, hashSet8, hashSet9);
        TableInfo found5 = TableInfo.read(connection, "Device");
        if (!expected5.equals(found5)) {
            return new ValidationResult(false, ("Device(com" + ".welsavio.dralelor.core.database.entity.Device).\n Expected:\n") + expected5 + "\n Found:\n" + found5);
        }
        HashMap
            hashMap6 = new HashMap(12);
        hashMap6.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap6.put("userId", new Column("userId", 
            "INTEGER", true, 0, null, 1));
        hashMap6.put("deviceId", new 
            Column("deviceId", "INTEGER", true, 0, null, 1));
        hashMap6.put("filterReplacementDate", new 
            Column("filterReplacementDate", "INTEGER", true, 0, null, 1));
        hashMap6.put("usageTime", new 
            Column("usageTime", "INTEGER", true, 0, null, 1));
        hashMap6.put("usageVolume", new 
            Column("usageVolume", "INTEGER", true, 0, null, 1));
        hashMap6.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap6.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap6.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap6.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap6.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet10 = new HashSet(2);
        hashSet10.add(new ForeignKey("User"
            , "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        hashSet10.add(new ForeignKey("Device"
            , "CASCADE", "CASCADE", Arrays.asList("deviceId"), Arrays.asList("id")));
        HashSet
            hashSet11 = new HashSet(2);
        hashSet11.add(new Index("index_DeviceLog_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        // The uniqueness of `filterReplacementDate` is part of the expected schema, so dropping
        // that constraint in `createTables` alone would fail validation at this table.
        hashSet11.add(new Index("index_DeviceLog_filterReplacementDate"
            , true, Arrays.asList("filterReplacementDate"), Arrays.asList("ASC")));
        TableInfo expected6 = new TableInfo("DeviceLog", hashMap6, hashSet10, hashSet11);
        TableInfo found6 = TableInfo.read(connection, "DeviceLog");
        if (!expected6.equals(found6)) {
            return new ValidationResult(false, ("DeviceLog(com" + ".welsavio.dralelor.core.database.entity.DeviceLog).\n Expected:\n") + expected6 + "\n Found:\n" + found6);
        }
        HashMap
            hashMap7 = new HashMap(11);
        hashMap7.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap7.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap7.put("userId", new 
            Column("userId", "INTEGER", true, 0, null, 1));
        hashMap7.put("deviceId", new 
            Column("deviceId", "INTEGER", true, 0, null, 1));
        hashMap7.put("alarmCount", new 
            Column("alarmCount", "INTEGER", true, 0, null, 1));
        hashMap7.put("notificationCount", new 
            Column("notificationCount", "INTEGER", true, 0, null, 1));
        hashMap7.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap7.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap7.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap7.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap7.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet12 = new HashSet(2);
        hashSet12.add(new ForeignKey("User"
            , "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        hashSet12.add(new ForeignKey("Device"
            , "CASCADE", "CASCADE", Arrays.asList("deviceId"), Arrays.asList("id")));
        HashSet
            hashSet13 = new HashSet(1);
        hashSet13.add(new Index("index_DeviceNotificationLog_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected7 = new TableInfo("DeviceNotificationLog", hashMap7, hashSet12, hashSet13);
        TableInfo found7 = TableInfo.read(connection, "DeviceNotificationLog");
        if (!expected7.equals(found7)) {
            return new ValidationResult(false, ("DeviceNotificationLog(com" + ".welsavio.dralelor.core.database.entity.DeviceNotificationLog).\n Expected:\n") + expected7 + "\n Found:\n" + found7);
        }
        HashMap
            hashMap8 = new HashMap(8);
        hashMap8.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap8.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap8.put("type", new Column("type", 
            "TEXT", true, 0, null, 1));
        hashMap8.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap8.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap8.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap8.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap8.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet14 = new HashSet(0);
        HashSet
            hashSet15 = new HashSet(2);
        hashSet15.add(new Index("index_DeviceType_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        hashSet15.add(new Index("index_DeviceType_type"
            , true, Arrays.asList("type"), Arrays.asList("ASC")));
        TableInfo expected8 = new TableInfo("DeviceType", hashMap8, hashSet14, hashSet15);
        TableInfo found8 = TableInfo.read(connection, "DeviceType");
        if (!expected8.equals(found8)) {
            return new ValidationResult(false, ("DeviceType(com" + ".welsavio.dralelor.core.database.entity.DeviceType).\n Expected:\n") + expected8 + "\n Found:\n" + found8);
        }
        HashMap
            hashMap9 = new HashMap(10);
        hashMap9.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap9.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap9.put("userDevicePreferencesId", new 
            Column("userDevicePreferencesId", "INTEGER", true, 0, null, 1));
        hashMap9.put("filterNotificationTypeListId", new 
            Column("filterNotificationTypeListId", "INTEGER", true, 0, null, 1));
        hashMap9.put("description", new 
            Column("description", "TEXT", true, 0, null, 1));
        hashMap9.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap9.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap9.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap9.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap9.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet16 = new HashSet(2);
        // The order of adds into the set does not matter; `createTables` declares these two keys
        // in this same order anyway.
        hashSet16.add(new ForeignKey("FilterNotificationTypeList"
            , "CASCADE", "CASCADE", Arrays.asList("filterNotificationTypeListId"), Arrays.asList("id")));
        hashSet16.add(new ForeignKey("UserDevicePreferences"
            , "CASCADE", "CASCADE", Arrays.asList("userDevicePreferencesId"), Arrays.asList("id")));
        HashSet
            hashSet17 = new HashSet(1);
        hashSet17.add(new Index("index_FilterNotificationType_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected9 = new TableInfo("FilterNotificationType", hashMap9, hashSet16, hashSet17);
        TableInfo found9 = TableInfo.read(connection, "FilterNotificationType");
        if (!expected9.equals(found9)) {
            return new ValidationResult(false, ("FilterNotificationType(com" + ".welsavio.dralelor.core.database.entity.FilterNotificationType).\n Expected:\n") + expected9 + "\n Found:\n" + found9);
        }
        HashMap
            hashMap10 = new HashMap(9);
        hashMap10.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap10.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap10.put("type", new Column("type", 
            "TEXT", true, 0, null, 1));
        hashMap10.put("description", new 
            Column("description", "TEXT", true, 0, null, 1));
        hashMap10.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap10.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap10.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap10.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap10.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet18 = new HashSet(0);
        HashSet
            hashSet19 = new HashSet(2);
        hashSet19.add(new Index("index_FilterNotificationTypeList_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        hashSet19.add(new Index("index_FilterNotificationTypeList_type"
            , true, Arrays.asList("type"), Arrays.asList("ASC")));
        TableInfo expected10 = new TableInfo("FilterNotificationTypeList", hashMap10, hashSet18, hashSet19);
        TableInfo found10 = TableInfo.read(connection, "FilterNotificationTypeList");
        if (!expected10.equals(found10)) {
            return new ValidationResult(false, ("FilterNotificationTypeList(com" + ".welsavio.dralelor.core.database.entity.FilterNotificationTypeList).\n Expected:\n") + expected10 + "\n Found:\n" + found10);
        }
        HashMap
            hashMap11 = new HashMap(12);
        hashMap11.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap11.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap11.put("firstName", new 
            Column("firstName", "TEXT", true, 0, null, 1));
        // The key and name match `createTables` exactly, including the capital L.
        hashMap11.put("LastName", new 
            Column("LastName", "TEXT", true, 0, null, 1));
        hashMap11.put("phone", new Column("phone", 
            "TEXT", true, 0, null, 1));
        hashMap11.put("birthday", new 
            Column("birthday", "TEXT", true, 0, null, 1));
        hashMap11.put("email", new 
            Column("email", "TEXT", true, 0, null, 1));
        hashMap11.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap11.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap11.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap11.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap11.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet20 = new HashSet(0);
        HashSet
            hashSet21 = new HashSet(1);
        hashSet21.add(new Index("index_User_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected11 = new TableInfo("User", hashMap11, hashSet20, hashSet21);
        TableInfo found11 = TableInfo.read(connection, "User");
        if (!expected11.equals(found11)) {
            return new ValidationResult(false, ("User(com" + ".welsavio.dralelor.core.database.entity.User).\n Expected:\n") + expected11 + "\n Found:\n" + found11);
        }
        HashMap
            hashMap12 = new HashMap(15);
        hashMap12.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap12.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap12.put("userId", new 
            Column("userId", "INTEGER", true, 0, null, 1));
        hashMap12.put("deviceId", new 
            Column("deviceId", "INTEGER", true, 0, null, 1));
        hashMap12.put("filterNotificationSwitch", new 
            Column("filterNotificationSwitch", "INTEGER", true, 0, null, 1));
        hashMap12.put("pressureLevel", new 
            Column("pressureLevel", "INTEGER", true, 0, null, 1));
        hashMap12.put("usageTimeNotificationPercentage", new 
            Column("usageTimeNotificationPercentage", "REAL", true, 0, null, 1));
        hashMap12.put("maxUsageTime", new 
            Column("maxUsageTime", "INTEGER", true, 0, null, 1));
        hashMap12.put("usageVolumeNotificationPercentage", new 
            Column("usageVolumeNotificationPercentage", "REAL", true, 0, null, 1));
        hashMap12.put("maxUsageVolume", new 
            Column("maxUsageVolume", "INTEGER", true, 0, null, 1));
        hashMap12.put("utc", new 
            Column("utc", "INTEGER", true, 0, null, 1));
        hashMap12.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap12.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap12.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap12.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet22 = new HashSet(2);
        hashSet22.add(new ForeignKey("User"
            , "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        hashSet22.add(new ForeignKey("Device"
            , "CASCADE", "CASCADE", Arrays.asList("deviceId"), Arrays.asList("id")));
        HashSet
            hashSet23 = new HashSet(1);
        hashSet23.add(new Index("index_UserDevicePreferences_uuid"
            , true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo expected12 = new TableInfo("UserDevicePreferences", hashMap12, hashSet22, hashSet23);
        TableInfo found12 = TableInfo.read(connection, "UserDevicePreferences");
        if (!expected12.equals(found12)) {
            return new ValidationResult(false, ("UserDevicePreferences(com" + ".welsavio.dralelor.core.database.entity.UserDevicePreferences).\n Expected:\n") + expected12 + "\n Found:\n" + found12);
        }
        // 22 columns, the most of any table. A missing `_utc...At` column or a type change in any
        // of them fails here before `ClearLogsTmp` is checked.
        HashMap
            hashMap13 = new HashMap(22);
        hashMap13.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap13.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap13.put("macAddress", new 
            Column("macAddress", "TEXT", true, 0, null, 1));
        hashMap13.put("firmwareVersion", new 
            Column("firmwareVersion", "TEXT", true, 0, null, 1));
        hashMap13.put("defaultDevice", new 
            Column("defaultDevice", "INTEGER", true, 0, null, 1));
        hashMap13.put("pressureLevel", new 
            Column("pressureLevel", "INTEGER", true, 0, null, 1));
        hashMap13.put("usageTime", new 
            Column("usageTime", "INTEGER", true, 0, null, 1));
        hashMap13.put("accumulationUsageTime", new 
            Column("accumulationUsageTime", "INTEGER", true, 0, null, 1));
        hashMap13.put("estimateVolume", new 
            Column("estimateVolume", "INTEGER", true, 0, null, 1));
        hashMap13.put("notifySwitch", new 
            Column("notifySwitch", "INTEGER", true, 0, null, 1));
        hashMap13.put("timeVolumeSwitch", new 
            Column("timeVolumeSwitch", "INTEGER", true, 0, null, 1));
        hashMap13.put("volumePercentageValue", new 
            Column("volumePercentageValue", "REAL", true, 0, null, 1));
        hashMap13.put("volumeMax", new 
            Column("volumeMax", "INTEGER", true, 0, null, 1));
        hashMap13.put("usageTimeMax", new 
            Column("usageTimeMax", "INTEGER", true, 0, null, 1));
        hashMap13.put("_utcCreatedAt", new 
            Column("_utcCreatedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_utcUpdatedAt", new 
            Column("_utcUpdatedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_utcApprovedAt", new 
            Column("_utcApprovedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_utcDeletedAt", new 
            Column("_utcDeletedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap13.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet24 = new HashSet(0);
        HashSet
            hashSet25 = new HashSet(2);
        hashSet25.add(new Index("index_DevicesTmp_id"
            , true, Arrays.asList("id"), Arrays.asList("ASC")));
        hashSet25.add(new Index("index_DevicesTmp_macAddress"
            , true, Arrays.asList("macAddress"), Arrays.asList("ASC")));
        TableInfo expected13 = new TableInfo("DevicesTmp", hashMap13, hashSet24, hashSet25);
        TableInfo found13 = TableInfo.read(connection, "DevicesTmp");
        if (!expected13.equals(found13)) {
            return new ValidationResult(false, ("DevicesTmp(com" + ".welsavio.dralelor.core.database.entity.DevicesTmp).\n Expected:\n") + expected13 + "\n Found:\n" + found13);
        }
        HashMap
            hashMap14 = new HashMap(11);
        hashMap14.put("id", new 
            Column("id", "INTEGER", true, 1, null, 1));
        hashMap14.put("uuid", new 
            Column("uuid", "TEXT", true, 0, null, 1));
        hashMap14.put("devicesTmpId", new 
            Column("devicesTmpId", "INTEGER", true, 0, null, 1));
        hashMap14.put("_utcCreatedAt", new 
            Column("_utcCreatedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_utcUpdatedAt", new 
            Column("_utcUpdatedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_utcApprovedAt", new 
            Column("_utcApprovedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_utcDeletedAt", new 
            Column("_utcDeletedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_createdAt", new 
            Column("_createdAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_updatedAt", new 
            Column("_updatedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_approvedAt", new 
            Column("_approvedAt", "INTEGER", true, 0, null, 1));
        hashMap14.put("_deletedAt", new 
            Column("_deletedAt", "INTEGER", true, 0, null, 1));
        HashSet
            hashSet26 = new HashSet(1);
        // The one foreign key in `ClearLogsTmp` points at `DevicesTmp(id)` with cascade on both
        // delete and update.
        hashSet26.add(new ForeignKey("DevicesTmp"
            , "CASCADE", "CASCADE", Arrays.asList("devicesTmpId"), Arrays.asList("id")));
        HashSet
            hashSet27 = new HashSet(1);
        hashSet27.add(new Index("index_ClearLogsTmp_id"
            , true, Arrays.asList("id"), Arrays.asList("ASC")));
        TableInfo expected14 = new TableInfo("ClearLogsTmp", hashMap14, hashSet26, hashSet27);
        TableInfo found14 = TableInfo.read(connection, "ClearLogsTmp");
        if (!expected14.equals(found14)) {
            return new ValidationResult(false, ("ClearLogsTmp(com" + ".welsavio.dralelor.core.database.entity.ClearLogsTmp).\n Expected:\n") + expected14 + "\n Found:\n" + found14);
        }
        // Reached only when all fourteen comparisons succeed. No message is attached on success.
        return new ValidationResult(true, null);
    }
    
    
    /**
     * This only works when holder is a BottomSheetBehavior; for any other holder the cast throws.
     * It passes themeResId to setState and always returns true.
     */
    @Override
    public final boolean onViewClick(View view) {
        // For holders set by the `Context` or database constructors, this cast fails, so only
        // instances built with a `BottomSheetBehavior` holder can serve as this listener.
        BottomSheetBehavior sheetBehavior = ((BottomSheetBehavior) holder);
        // The stored `int` goes to `setState` unchanged. The caller must construct with a value
        // `BottomSheetBehavior` accepts as a state, not a theme id.
        sheetBehavior.setState(themeResId);
        // Returning true reports the click as handled to whatever dispatches `ViewListener`
        // events.
        return true;
    }
    
}
