/*
 * Reads and writes DevicesTmp rows through a database handle and statement adapters that are held
 * in Object-typed fields and cast at each use. The Database constructor wires one handle and four
 * adapters. insert and update each wrap their adapter call in a transaction. getDeviceByMacAddress
 * runs a pooled one-argument query and maps the first row's 22 columns to a DevicesTmp.
 * DeviceQueries reaches the same handle through __db to run its own queries.
 */
package app.database;

import android.database.Cursor;

import db.Database;
import androidx.room.RoomSQLiteQuery;
import db.EntityStatement;

import app.model.DevicesTmp;

import sqlite.SqlStatement;

import app.support.RoomQueries;
import app.support.ViewModelUtilsKt;

public final class DeviceDao {
   /**
    * Must hold a Database, since every method here casts it and DeviceQueries reads it directly.
    */
   public Object __db;
   /**
    * Cast to EntityStatement in insert, so whatever the constructor stores here must be one.
    */
   public Object insertAdapter;
   public Object deleteAdapter;
   /**
    * Cast to EntityStatement in update and used there to acquire, bind and release a statement.
    */
   public Object updateAdapter;
   public Object clearAdapter;

   /**
    * Leaves every field null, so __db and the adapters must be set before any method is called, or
    * the first call on __db throws NullPointerException.
    */
   public DeviceDao() {
   }

   /**
    * Writes all given devices in one transaction. Success is marked only after insertAll returns,
    * so if it throws, endTransaction in the finally block ends the transaction unmarked and none
    * of the batch is committed.
    */
   public final void insert(DevicesTmp... devices) {
      ((Database)this.__db).assertNotSuspendingTransaction();
      ((Database)this.__db).beginTransaction();

      try {
         ((EntityStatement)this.insertAdapter).insertAll(devices);
         ((Database)this.__db).setTransactionSuccessful();
      } finally {
         ((Database)this.__db).endTransaction();
      }

   }

   public final void update(DevicesTmp device) {
      ((Database)this.__db).assertNotSuspendingTransaction();
      ((Database)this.__db).beginTransaction();

      try {
         EntityStatement adapter = (EntityStatement)this.updateAdapter;
         // The statement is borrowed from the adapter and must go back through releaseStatement,
         // which the inner finally does even when binding or executing throws.
         SqlStatement statement = adapter.acquireStatement();

         try {
            // bind fills the 23 placeholders of the adapter's UPDATE: the 22 column values, then
            // the id again for the WHERE clause.
            adapter.bind(statement, device);
            statement.executeInsert();
         } finally {
            adapter.releaseStatement(statement);
         }

         ((Database)this.__db).setTransactionSuccessful();
      } finally {
         ((Database)this.__db).endTransaction();
      }

   }

   /**
    * Kind 0 of DeviceWriteAdapter builds the delete statement and kind 1 the update; the insert
    * and clear adapters also receive this DAO.
    */
   public DeviceDao(Database database) {
      this.__db = database;
      this.insertAdapter = new EntityInsertAdapter(this, database, 2);
      this.deleteAdapter = new DeviceWriteAdapter(database, 0);
      this.updateAdapter = new DeviceWriteAdapter(database, 1);
      this.clearAdapter = new MapCollectionsAdapter(this, database, 2);
   }

   /**
    * Returns the first row whose macAddress equals the argument, or null when none matches. The
    * query has no ORDER BY, so if several rows share the address, SQLite decides which one comes
    * first.
    */
   public final DevicesTmp getDeviceByMacAddress(String address) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DevicesTmp WHERE macAddress = ?", 1);
      query.bindString(1, address);
      ((Database)this.__db).assertNotSuspendingTransaction();
      // The cursor and query are released in the finally block below, even when a column lookup or
      // a read throws.
      Cursor cursor = RoomQueries.query((Database)this.__db, query);

      DevicesTmp device;
      try {
         // Indexes are found by name once, before the row is read; the names must match the
         // table's columns, including the underscore-prefixed timestamps.
         int idColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "id");
         int uuidColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "uuid");
         int macAddressColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "macAddress");
         int firmwareVersionColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "firmwareVersion");
         int defaultDeviceColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "defaultDevice");
         int pressureLevelColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "pressureLevel");
         int usageTimeColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "usageTime");
         int accumulationUsageTimeColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "accumulationUsageTime");
         int estimateVolumeColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "estimateVolume");
         int notifySwitchColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "notifySwitch");
         int timeVolumeSwitchColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "timeVolumeSwitch");
         int volumePercentageValueColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "volumePercentageValue");
         int volumeMaxColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "volumeMax");
         int usageTimeMaxColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "usageTimeMax");
         int utcCreatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcCreatedAt");
         int utcUpdatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcUpdatedAt");
         int utcApprovedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcApprovedAt");
         int utcDeletedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_utcDeletedAt");
         int createdAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_createdAt");
         int updatedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_updatedAt");
         int approvedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_approvedAt");
         int deletedAtColumn = ViewModelUtilsKt.getColumnIndexOrThrow(cursor, "_deletedAt");
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idColumn);
            String uuid;
            // Only the three text columns are checked for NULL; numeric and flag columns are read
            // directly.
            if (cursor.isNull(uuidColumn)) {
               uuid = null;
            } else {
               uuid = cursor.getString(uuidColumn);
            }

            String macAddress;
            if (cursor.isNull(macAddressColumn)) {
               macAddress = null;
            } else {
               macAddress = cursor.getString(macAddressColumn);
            }

            String firmwareVersion;
            if (cursor.isNull(firmwareVersionColumn)) {
               firmwareVersion = null;
            } else {
               firmwareVersion = cursor.getString(firmwareVersionColumn);
            }

            boolean defaultDevice;
            // Flags are stored as integers and any nonzero value reads as true, e.g. 1 or 2 gives
            // true and 0 gives false, matching the 1L or 0L that DeviceWriteAdapter's update
            // binds.
            if (cursor.getInt(defaultDeviceColumn) != 0) {
               defaultDevice = true;
            } else {
               defaultDevice = false;
            }

            int pressureLevel = cursor.getInt(pressureLevelColumn);
            long usageTime = cursor.getLong(usageTimeColumn);
            long accumulationUsageTime = cursor.getLong(accumulationUsageTimeColumn);
            long estimateVolume = cursor.getLong(estimateVolumeColumn);
            boolean notifySwitch;
            if (cursor.getInt(notifySwitchColumn) != 0) {
               notifySwitch = true;
            } else {
               notifySwitch = false;
            }

            boolean timeVolumeSwitch;
            if (cursor.getInt(timeVolumeSwitchColumn) != 0) {
               timeVolumeSwitch = true;
            } else {
               timeVolumeSwitch = false;
            }

            float volumePercentageValue = cursor.getFloat(volumePercentageValueColumn);
            long volumeMax = cursor.getLong(volumeMaxColumn);
            long usageTimeMax = cursor.getLong(usageTimeMaxColumn);
            long utcCreatedAt = cursor.getLong(utcCreatedAtColumn);
            long utcUpdatedAt = cursor.getLong(utcUpdatedAtColumn);
            long utcApprovedAt = cursor.getLong(utcApprovedAtColumn);
            long utcDeletedAt = cursor.getLong(utcDeletedAtColumn);
            long createdAt = cursor.getLong(createdAtColumn);
            long updatedAt = cursor.getLong(updatedAtColumn);
            long approvedAt = cursor.getLong(approvedAtColumn);
            long deletedAt = cursor.getLong(deletedAtColumn);
            // Arguments must follow the DevicesTmp constructor's order, which here matches the
            // column order of the update statement in DeviceWriteAdapter.
            device = new DevicesTmp(id, uuid, macAddress, firmwareVersion, defaultDevice, pressureLevel, usageTime, accumulationUsageTime, estimateVolume, notifySwitch, timeVolumeSwitch, volumePercentageValue, volumeMax, usageTimeMax, utcCreatedAt, utcUpdatedAt, utcApprovedAt, utcDeletedAt, createdAt, updatedAt, approvedAt, deletedAt);
         } else {
            device = null;
         }
      } finally {
         cursor.close();
         // release hands the RoomSQLiteQuery back to Room's shared pool, so it must not be used
         // afterwards.
         query.release();
      }

      return device;
   }

}
