/*
 * Keeps five Object fields whose meaning depends on the constructor. From a Database it holds the
 * ClearLogsTmp insert, delete, update and delete-by-id statements, and inserts rows in a
 * transaction. Otherwise its public fields are assigned directly and used in one of two ways.
 * transact sends a service request over a Binder parcel, and buildRecord builds a StackFrame.
 */
package app.database;

import android.os.Parcel;

import api.RemoteCall;

import app.model.ClearLogsTmp;

import client.AnyClient;
import client.BaseClient;

import db.Database;
import db.EntityStatement;
import kotlin.jvm.internal.Intrinsics;

import ipc.BaseProxy;
import ipc.ParcelUtils;

import java.util.concurrent.atomic.AtomicReference;

import listener.CallbackListener;

import report.StackFrame;

import java.util.List;

import service.ResultCallback;
import service.ServiceClient;
import service.ServiceProxy;
import service.ServiceRequest;

import tasks.TaskCompletion;

/** Shared holder of five values; each constructor decides what the fields mean. */
public final class ClearLogsTmpDao implements RemoteCall {
    public Object __db;
    public Object __deleteAdapterOfClearLogsTmp;
    public Object __updateAdapterOfClearLogsTmp;
    public Object database;
    public Object insertAdapter;

    /**
     * Leaves every field null, so transact and buildRecord need the public fields assigned first.
     */
    public ClearLogsTmpDao(int i) {}

    /**
     * The insert statement goes in the field named database and the delete-by-id statement in
     * insertAdapter; insertClearLogs reads the insert statement from database.
     */
    public ClearLogsTmpDao(Database db) {
        this.__db = db;
        this.database = new EntityInsertAdapter(this, db, 1);
        this.__deleteAdapterOfClearLogsTmp = new ClearLogsTmpDeleteUpdateAdapter(db, 0);
        this.__updateAdapterOfClearLogsTmp = new ClearLogsTmpDeleteUpdateAdapter(db, 1);
        this.insertAdapter = new MapCollectionsAdapter(this, db, 1);
    }

    /**
     * Inserts every row in one transaction and returns the list from insert. The SQL is INSERT OR
     * ABORT, so a duplicate id throws before setTransactionSuccessful. endTransaction then leaves
     * the whole batch uncommitted.
     */
    public final List insertClearLogs(ClearLogsTmp... clearLogsTmpArr) {
        List insert;
        ((Database) this.__db).assertNotSuspendingTransaction();
        ((Database) this.__db).beginTransaction();
        try {
            insert = ((EntityStatement) this.database).insert(clearLogsTmpArr);
            ((Database) this.__db).setTransactionSuccessful();
        } finally {
            ((Database) this.__db).endTransaction();
        }
        return insert;
    }

    /**
     * Expects __db to hold the listener, database an AtomicReference and
     * __updateAdapterOfClearLogsTmp the request. The other two fields only have to be non-null,
     * because checkNotNull throws otherwise and their values are not sent. The parcel carries the
     * interface token, the callback binder, the request and a null binder, in that order, and goes
     * out with transaction code 2.
     */
    @Override // RemoteCall
    public final void transact(AnyClient anyClient, Object obj) {
        CallbackListener listener = (CallbackListener) this.__db;
        AtomicReference reference = (AtomicReference) this.database;
        Intrinsics.checkNotNull(this.__deleteAdapterOfClearLogsTmp);
        ServiceRequest request = (ServiceRequest) this.__updateAdapterOfClearLogsTmp;
        Intrinsics.checkNotNull(this.insertAdapter);
        BaseClient baseClient = (ServiceClient) anyClient;
        TaskCompletion task = (TaskCompletion) obj;
        ResultCallback callback = new ResultCallback(listener, reference, task);
        BaseProxy proxy = (ServiceProxy) baseClient.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        ParcelUtils.writeBinder(parcel, callback);
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeBinder(parcel, null);
        proxy.transact(parcel, 2);
    }

    /**
     * pc, symbol, offset and importance are required; the value in __deleteAdapterOfClearLogsTmp
     * is the optional third argument. With only symbol null, the error reads "Missing required
     * properties: symbol".
     */
    public final StackFrame buildRecord() {
        String str;
        if (((Long) this.__db) == null) {
            str = "" + " pc";
        } else {
            str = "";
        }
        if (((String) this.database) == null) {
            str = str + " symbol";
        }
        if (((Long) this.__updateAdapterOfClearLogsTmp) == null) {
            str = str + " offset";
        }
        if (((Integer) this.insertAdapter) == null) {
            str = str + " importance";
        }
        if (str.isEmpty()) {
            return new StackFrame((Long) this.__db, (String) this.database, (String) this.__deleteAdapterOfClearLogsTmp, (Long) this.__updateAdapterOfClearLogsTmp, (Integer) this.insertAdapter);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}
