/*
 * Runs read queries against a DeviceDao's database handle and maps DevicesTmp rows to objects; it
 * also holds two zig-zag decoders unrelated to the database. getDefaultDevices collects every row
 * flagged as default into a list, while getDefaultDevice runs the same query but keeps only the
 * first row and returns null when there is none. Both bind the flag as 1 and read columns by index
 * after resolving them by name. Both close the cursor and release the pooled query in a finally
 * block, so these are freed even when a read throws.
 */
package app.database;

import android.database.Cursor;

import db.Database;
import androidx.room.RoomSQLiteQuery;

import app.model.DevicesTmp;

import app.support.RoomQueries;
import app.support.ViewModelUtilsKt;

import java.util.ArrayList;

public abstract class DeviceQueries {
   /**
    * Returns a list, possibly empty but never null, of all rows whose defaultDevice column equals
    * 1. No ORDER BY is given, so the list order is whatever SQLite returns.
    */
   public static ArrayList getDefaultDevices(DeviceDao dao) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DevicesTmp WHERE defaultDevice = ?", 1);
      // Position 1 is bound to 1, the integer form of true that DeviceWriteAdapter writes for
      // defaultDevice. Only rows stored with exactly 1 match, so a row holding another nonzero
      // value would read as true yet not be selected.
      query.bindLong(1, 1);
      ((Database)dao.__db).assertNotSuspendingTransaction();
      Cursor cursor = RoomQueries.query((Database)dao.__db, query);

      try {
         // Each index is resolved by name once before the loop, so every row is then read by
         // position without repeated lookups.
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
         // Pre-sizing to the row count avoids regrowth; with zero rows the list starts empty and
         // the loop body never runs.
         ArrayList devices = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so the first moveToNext lands on row one and
         // the loop ends after the last row.
         while(cursor.moveToNext()) {
            long id = cursor.getLong(idColumn);
            String uuid;
            // SQL NULL text stays Java null; only uuid, macAddress and firmwareVersion get this
            // check.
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
            // Nonzero means true: a stored 1 gives true and 0 gives false.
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

            // Read as a float, although the update binds this field with bindDouble, so the stored
            // double is narrowed back here.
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
            // Builds a new DevicesTmp per row, with the 22 values in constructor order.
            devices.add(new DevicesTmp(id, uuid, macAddress, firmwareVersion, defaultDevice, pressureLevel, usageTime, accumulationUsageTime, estimateVolume, notifySwitch, timeVolumeSwitch, volumePercentageValue, volumeMax, usageTimeMax, utcCreatedAt, utcUpdatedAt, utcApprovedAt, utcDeletedAt, createdAt, updatedAt, approvedAt, deletedAt));
         }

         // The finally block runs after this return expression is evaluated, so the cursor and
         // query are released once the list is complete but before the caller receives it.
         return devices;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Uses the same query and binding as getDefaultDevices, but reads only the first row. With
    * several default rows, the one returned depends on SQLite's order since there is no ORDER BY;
    * with none, the result is null.
    */
   public static DevicesTmp getDefaultDevice(DeviceDao dao) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DevicesTmp WHERE defaultDevice = ?", 1);
      query.bindLong(1, 1);
      ((Database)dao.__db).assertNotSuspendingTransaction();
      Cursor cursor = RoomQueries.query((Database)dao.__db, query);

      DevicesTmp device;
      try {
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
         // moveToFirst returns false on an empty result, which leads to the null branch.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idColumn);
            String uuid;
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
            if (cursor.getInt(defaultDeviceColumn) != 0) {
               defaultDevice = true;
            } else {
               defaultDevice = false;
            }

            // pressureLevel is read as an int, although DeviceWriteAdapter binds it with bindLong.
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
            device = new DevicesTmp(id, uuid, macAddress, firmwareVersion, defaultDevice, pressureLevel, usageTime, accumulationUsageTime, estimateVolume, notifySwitch, timeVolumeSwitch, volumePercentageValue, volumeMax, usageTimeMax, utcCreatedAt, utcUpdatedAt, utcApprovedAt, utcDeletedAt, createdAt, updatedAt, approvedAt, deletedAt);
         } else {
            device = null;
         }
      } finally {
         cursor.close();
         // release returns the query object to Room's pool, and this method keeps no reference to
         // it afterwards.
         query.release();
      }

      return device;
   }

   // Zig-zag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
   public static int decodeZigZag(int value) {
      // Shifts right unsigned so the sign bit is not copied, then flips every bit when the low bit
      // is set. For example, 5 gives 2 ^ -1 = -3 and 4 gives 2 ^ 0 = 2; an input with all 32 bits
      // set (-1) gives Integer.MIN_VALUE.
      return value >>> 1 ^ -(value & 1);
   }

   /**
    * This is the 64-bit version. Masking with 1L keeps the negation in long arithmetic, so 3L
    * gives 1 ^ -1 = -2 and 6L gives 3 ^ 0 = 3.
    */
   public static long decodeZigZag(long value) {
      return value >>> 1 ^ -(value & 1L);
   }
}
