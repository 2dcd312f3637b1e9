/*
 * Reads clear-log records for the connected device through a Room SQL query and reports their
 * creation times. apply makes a copy through create that shares the same view model and result
 * list, then runs invokeSuspend on it. invokeSuspend resolves the device row by MAC address
 * through DeviceDao, queries ClearLogsTmp by that row's id, and builds a ClearLogsTmp object for
 * each cursor row before walking them. The query runs on whatever thread calls invokeSuspend, and
 * database exceptions are not caught here.
 */
package app.dashboard.binding;

import android.database.Cursor;

import kotlin.collections.CollectionsKt;
import app.coroutine.internal.SuspendBlock;
import app.database.ClearLogsTmpDao;
import app.database.DeviceDao;
import androidx.room.RoomSQLiteQuery;
import app.model.ClearLogsTmp;
import app.model.DevicesTmp;
import app.support.Checks;
import app.support.RoomQueries;
import app.support.ViewModelUtilsKt;
import db.Database;
import function.BinaryFunction;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the ClearLogsTmp rows of the device with the scanner's current MAC address. For each row
 * it appends the reset time (utcCreatedAt) to results, the caller's list, which is appended to and
 * not cleared. Nothing is added when there is no address or no matching device.
 */
public final class ClearLogsLoadAction extends SuspendBlock implements BinaryFunction {
    public final SettingUiViewModel viewModel;
    /**
     * The caller's list is passed by reference into every copy made by create, so the caller sees
     * the added values once invokeSuspend returns.
     */
    public final ArrayList results;

    public ClearLogsLoadAction(SettingUiViewModel settingUiViewModel, ArrayList arrayList, Continuation continuation) {
        super(continuation);
        this.viewModel = settingUiViewModel;
        this.results = arrayList;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((ClearLogsLoadAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new ClearLogsLoadAction(this.viewModel, this.results, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Iterable obj;
        Checks.throwOnFailure($result);
        DeviceDao deviceDao = this.viewModel.getActivityViewModel().getDatabase().deviceDao();
        ClearLogsTmpDao clearLogsTmpDao = this.viewModel.getActivityViewModel().getDatabase().clearLogsTmpDao();
        // Default for both null cases below, letting the final loop run over zero items.
        obj = CollectionsKt.emptyList();
        String address = this.viewModel.getActivityViewModel().deviceScanner.getDeviceAddress();
        if (address != null) {
            DevicesTmp findDevice = deviceDao.getDeviceByMacAddress(address);
            if (findDevice != null) {
                clearLogsTmpDao.getClass();
                // One bind slot is reserved and filled with the device id, so the id goes in as a
                // bound parameter rather than being joined into the SQL text.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ClearLogsTmp WHERE devicesTmpId = ?", 1);
                query.bindLong(1, findDevice.id);
                ((Database) clearLogsTmpDao.__db).assertNotSuspendingTransaction();
                Cursor cursor = RoomQueries.query((Database) clearLogsTmpDao.__db, query);
                ArrayList list;
                try {
                    // All eleven column indexes are resolved once, before the loop, rather than
                    // once for each row.
                    int idColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "id");
                    int uuidColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "uuid");
                    int devicesTmpIdColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "devicesTmpId");
                    int utcCreatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcCreatedAt");
                    int utcUpdatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcUpdatedAt");
                    int utcApprovedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcApprovedAt");
                    int utcDeletedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcDeletedAt");
                    int createdAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_createdAt");
                    int updatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_updatedAt");
                    int approvedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_approvedAt");
                    int deletedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_deletedAt");
                    // getCount sizes the list up front; for a result with 3 rows the loop adds 3
                    // ClearLogsTmp objects.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // uuid is the only column checked for SQL NULL and kept as null; every
                        // other column is read with getLong.
                        String uuid = cursor.isNull(uuidColumn) ? null : cursor.getString(uuidColumn);
                        long devicesTmpId = cursor.getLong(devicesTmpIdColumn);
                        long utcCreatedAt = cursor.getLong(utcCreatedAtColumn);
                        long utcUpdatedAt = cursor.getLong(utcUpdatedAtColumn);
                        long utcApprovedAt = cursor.getLong(utcApprovedAtColumn);
                        long utcDeletedAt = cursor.getLong(utcDeletedAtColumn);
                        long createdAt = cursor.getLong(createdAtColumn);
                        long updatedAt = cursor.getLong(updatedAtColumn);
                        long approvedAt = cursor.getLong(approvedAtColumn);
                        long deletedAt = cursor.getLong(deletedAtColumn);
                        list.add(new ClearLogsTmp(id, uuid, devicesTmpId, utcCreatedAt, utcUpdatedAt, utcApprovedAt, utcDeletedAt, createdAt, updatedAt, approvedAt, deletedAt));
                    }
                } finally {
                    // Runs whether the loop finishes or throws: the cursor is closed, then the
                    // query is released, and any exception still leaves the method.
                    cursor.close();
                    query.release();
                }
                obj = list;
            }
        }
        for (ClearLogsTmp item : (Iterable<ClearLogsTmp>) obj) {
            // The time of the reset: the row's UTC creation time in epoch ms, which the list shows
            // as a local date.
            Long value = new Long(item.utcCreatedAt);
            this.results.add(value);
        }
        return Unit.INSTANCE;
    }
}
