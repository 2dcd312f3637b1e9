/*
 * Holds five untyped fields that each constructor fills with different objects, and each method
 * casts them back to the types its own constructor stored. Because of these casts, a method only
 * works on an instance built by the matching constructor. Built from a Database, it keeps the
 * AppInfo statements, inserts rows in a transaction and reads the newest row. Built from five
 * providers, it is a Factory that assembles a DefaultScheduler. Built from view and fragment
 * objects, it undoes a cancelled animation. Its other forms act as builders for ClientSettings,
 * SessionEvent or EventException.
 */
package app.database;

import android.accounts.Account;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.model.AppInfo;
import app.support.RoomQueries;
import app.support.ViewModelUtilsKt;

import backend.BackendRegistry;

import client.ClientSettings;

import collection.ArraySet;

import db.Database;
import db.EntityStatement;
import androidx.room.RoomSQLiteQuery;

import guard.SynchronizationGuard;

import inject.Factory;

import java.util.concurrent.Executor;

import os.CancelListener;

import javax.inject.Provider;

import report.EventApplication;
import report.EventDevice;
import report.EventException;
import report.EventLog;
import report.ExceptionCause;
import report.FrameList;
import report.SessionEvent;

import scheduling.DefaultScheduler;
import scheduling.WorkSchedulerFactory;

import signin.SignInConfig;

import store.EventStore;

import workers.WorkScheduler;

/** Shared holder of five values; each constructor decides what the fields mean. */
public final class AppInfoDao implements Factory, CancelListener {
    /**
     * These fields are Object because their contents depend on the constructor. In the Database
     * form, __db is the Database and insertAdapter the insert statement. The two named adapters
     * hold the delete and update statements, and existsInCacheAdapter holds the delete-by-id
     * statement.
     */
    public Object __db;
    public Object __deleteAdapterOfAppInfo;
    public Object __updateAdapterOfAppInfo;
    public Object existsInCacheAdapter;
    public Object insertAdapter;

    /**
     * Every statement is built on the same database with kind 0, which selects the AppInfo variant
     * of each shared adapter class; this DAO is passed as owner where the adapter takes one.
     */
    public AppInfoDao(Database database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.__deleteAdapterOfAppInfo = new EntityDeleteUpdateAdapter(database, 0);
        this.__updateAdapterOfAppInfo = new EntityDeleteUpdateAdapter(database, 1);
        this.existsInCacheAdapter = new MapCollectionsAdapter(this, database, 0);
    }

    /**
     * All rows go in one transaction. setTransactionSuccessful is reached only after every insert
     * returns, so an exception leaves the batch uncommitted when endTransaction runs in finally.
     * The SQL is INSERT OR REPLACE, so an existing id is overwritten.
     */
    public final void insertAppInfos(AppInfo... appInfoArr) {
        ((Database) this.__db).assertNotSuspendingTransaction();
        ((Database) this.__db).beginTransaction();
        try {
            ((EntityStatement) this.insertAdapter).insert(appInfoArr);
            ((Database) this.__db).setTransactionSuccessful();
        } finally {
            ((Database) this.__db).endTransaction();
        }
    }

    /**
     * Returns the AppInfo with the highest id, or null when the table is empty. Columns are found
     * by name, so column order in the table does not matter. Only uuid is checked for NULL; the
     * other columns are read directly as numbers.
     */
    public final AppInfo queryLatestAppInfo() {
        AppInfo appInfo;
        // The 0 is the number of bind arguments; the SQL has no placeholders.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM AppInfo ORDER BY id DESC LIMIT 1", 0);
        ((Database) this.__db).assertNotSuspendingTransaction();
        Cursor query = RoomQueries.query((Database) this.__db, sqlQuery);
        try {
            int columnIndexOrThrow = ViewModelUtilsKt.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "uuid");
            int columnIndexOrThrow3 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "appVersionCode");
            int columnIndexOrThrow4 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "databaseVersion");
            int columnIndexOrThrow5 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "utc");
            int columnIndexOrThrow6 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "_createdAt");
            int columnIndexOrThrow7 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "_updatedAt");
            int columnIndexOrThrow8 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "_approvedAt");
            int columnIndexOrThrow9 = ViewModelUtilsKt.getColumnIndexOrThrow(query, "_deletedAt");
            // moveToFirst is false on an empty result, and LIMIT 1 means at most one row is ever
            // read.
            if (query.moveToFirst()) {
                appInfo = new AppInfo(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9));
            } else {
                appInfo = null;
            }
            return appInfo;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    /**
     * Calls get on each field as a Provider, in the order executor, backend registry, work
     * scheduler, event store, guard, which is the DefaultScheduler argument order. Each call
     * builds a new scheduler.
     */
    @Override // Factory
    public final Object get() {
        return new DefaultScheduler((Executor) ((Provider) this.__db).get(), (BackendRegistry) ((Provider) this.insertAdapter).get(), (WorkScheduler) ((Provider) this.__deleteAdapterOfAppInfo).get(), (EventStore) ((Provider) this.__updateAdapterOfAppInfo).get(), (SynchronizationGuard) ((Provider) this.existsInCacheAdapter).get());
    }

    /**
     * Only stores the providers; none of them is asked for a value until get runs.
     */
    public AppInfoDao(Provider executorProvider, Provider backendRegistryProvider, WorkSchedulerFactory workSchedulerFactory, Provider eventStoreProvider, Provider guardProvider) {
        this.__db = executorProvider;
        this.insertAdapter = backendRegistryProvider;
        this.__deleteAdapterOfAppInfo = workSchedulerFactory;
        this.__updateAdapterOfAppInfo = eventStoreProvider;
        this.existsInCacheAdapter = guardProvider;
    }

    /**
     * onAnimationCancel reads the view, container, animation and operation; it does not read
     * controller.
     */
    public AppInfoDao(View view, ViewGroup viewGroup, androidx.fragment.app.i_2 animation, androidx.fragment.app.k_2 controller, androidx.fragment.app.k1_2 operation) {
        this.existsInCacheAdapter = controller;
        this.__db = view;
        this.insertAdapter = viewGroup;
        this.__deleteAdapterOfAppInfo = animation;
        this.__updateAdapterOfAppInfo = operation;
    }

    /**
     * Clears the view's animation, then ends the container's transition for that same view, then
     * calls b on the animation object. The message is logged only when FragmentManager logging at
     * level 2, the verbose level of Log, is enabled.
     */
    @Override // CancelListener
    public final void onAnimationCancel() {
        ((View) this.__db).clearAnimation();
        ((ViewGroup) this.insertAdapter).endViewTransition((View) this.__db);
        ((androidx.fragment.app.i_2) this.__deleteAdapterOfAppInfo).b();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((androidx.fragment.app.k1_2) this.__updateAdapterOfAppInfo) + " has been cancelled.");
        }
    }

    /**
     * The int constructor presets only the SignInConfig slot, so the Account, set and two strings
     * are null unless the public fields are assigned before this call.
     */
    public final ClientSettings createSession() {
        return new ClientSettings((Account) this.__db, (ArraySet) this.insertAdapter, (String) this.__deleteAdapterOfAppInfo, (String) this.__updateAdapterOfAppInfo, (SignInConfig) this.existsInCacheAdapter);
    }

    /**
     * Any value other than 4 or 5 stores SignInConfig.DEFAULT in the slot createSession reads as
     * its sign-in config: new AppInfoDao(0) gets the default, while new AppInfoDao(5) does not.
     */
    public AppInfoDao(int i) {
        // Variants 4 and 5 leave every field unset.
        if (i != 4) {
            if (i != 5) {
                this.existsInCacheAdapter = SignInConfig.DEFAULT;
                return;
            }
            return;
        }
    }

    /**
     * Copies timestamp, type, app, device and log into the slots buildEvent reads, so building
     * right away gives an event with the same values.
     */
    public AppInfoDao(SessionEvent event) {
        this.__db = event.timestamp;
        this.insertAdapter = event.type;
        this.__deleteAdapterOfAppInfo = event.app;
        this.__updateAdapterOfAppInfo = event.device;
        this.existsInCacheAdapter = event.log;
    }

    /**
     * Timestamp, type, app and device are required; log may be null. Each missing value appends
     * its name, so with type and device null the error reads "Missing required properties: type
     * device".
     */
    public final SessionEvent buildEvent() {
        String str = "";
        if (((Long) this.__db) == null) {
            str = "" + " timestamp";
        }
        if (((String) this.insertAdapter) == null) {
            str = str + " type";
        }
        if (((EventApplication) this.__deleteAdapterOfAppInfo) == null) {
            str = str + " app";
        }
        if (((EventDevice) this.__updateAdapterOfAppInfo) == null) {
            str = str + " device";
        }
        if (str.isEmpty()) {
            return new SessionEvent((Long) this.__db, (String) this.insertAdapter, (EventApplication) this.__deleteAdapterOfAppInfo, (EventDevice) this.__updateAdapterOfAppInfo, (EventLog) this.existsInCacheAdapter);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Requires type in __db, frames in __deleteAdapterOfAppInfo and overflowCount in
     * existsInCacheAdapter. The second string and the cause are passed through and may be null;
     * with only frames missing, the message ends " frames".
     */
    public final EventException buildException() {
        String str = "";
        if (((String) this.__db) == null) {
            str = "" + " type";
        }
        if (((FrameList) this.__deleteAdapterOfAppInfo) == null) {
            str = str + " frames";
        }
        if (((Integer) this.existsInCacheAdapter) == null) {
            str = str + " overflowCount";
        }
        if (str.isEmpty()) {
            return new EventException((String) this.__db, (String) this.insertAdapter, (FrameList) this.__deleteAdapterOfAppInfo, (ExceptionCause) this.__updateAdapterOfAppInfo, (Integer) this.existsInCacheAdapter);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }
}
