/*
 * Binds DevicesTmp rows to either a delete-by-id statement or a full-row update statement, chosen
 * by the kind fixed at construction. createQuery supplies the SQL and bind fills its placeholders,
 * so both switches must agree on which kind gets which statement.
 */
package app.database;

import db.Database;
import db.EntityStatement;

import app.model.DevicesTmp;

import sqlite.SqlStatement;

// Kind 0 deletes a device row by id; any other kind updates the whole row.
public final class DeviceWriteAdapter extends EntityStatement {
   /**
    * Final and set once; 0 selects the delete statement and any other value selects the update.
    */
   public final int kind;

   public DeviceWriteAdapter(Database database, int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         // Has one placeholder, which is bound to the id at position 1.
         return "DELETE FROM `DevicesTmp` WHERE `id` = ?";
      default:
         // OR ABORT makes a constraint conflict abort this statement. The 22 SET placeholders plus
         // the id in WHERE give 23 positions, all filled by bindEntity.
         return "UPDATE OR ABORT `DevicesTmp` SET `id` = ?,`uuid` = ?,`macAddress` = ?,`firmwareVersion` = ?,`defaultDevice` = ?,`pressureLevel` = ?,`usageTime` = ?,`accumulationUsageTime` = ?,`estimateVolume` = ?,`notifySwitch` = ?,`timeVolumeSwitch` = ?,`volumePercentageValue` = ?,`volumeMax` = ?,`usageTimeMax` = ?,`_utcCreatedAt` = ?,`_utcUpdatedAt` = ?,`_utcApprovedAt` = ?,`_utcDeletedAt` = ?,`_createdAt` = ?,`_updatedAt` = ?,`_approvedAt` = ?,`_deletedAt` = ? WHERE `id` = ?";
      }
   }

   public final void bindEntity(SqlStatement statement, DevicesTmp device) {
      switch(this.kind) {
      case 0:
         // Only the id is bound; the device's other fields play no part in deletion.
         statement.bindLong(1, device.id);
         return;
      default:
         statement.bindLong(1, device.id);
         if (device.uuid == null) {
            statement.bindNull(2);
         } else {
            // bindString takes the value first and the position second, the reverse of bindLong
            // and bindNull.
            statement.bindString(device.uuid, 2);
         }

         if (device.macAddress == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(device.macAddress, 3);
         }

         if (device.firmwareVersion == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(device.firmwareVersion, 4);
         }

         // Booleans are written as 1 or 0, which the readers turn back into true when nonzero.
         statement.bindLong(5, device.defaultDevice ? 1L : 0L);
         statement.bindLong(6, device.pressureLevel);
         statement.bindLong(7, device.usageTime);
         statement.bindLong(8, device.accumulationUsageTime);
         statement.bindLong(9, device.estimateVolume);
         statement.bindLong(10, device.notifySwitch ? 1L : 0L);
         statement.bindLong(11, device.timeVolumeSwitch ? 1L : 0L);
         statement.bindDouble(12, device.volumePercentageValue);
         statement.bindLong(13, device.volumeMax);
         statement.bindLong(14, device.usageTimeMax);
         statement.bindLong(15, device.utcCreatedAt);
         statement.bindLong(16, device.utcUpdatedAt);
         statement.bindLong(17, device.utcApprovedAt);
         statement.bindLong(18, device.utcDeletedAt);
         statement.bindLong(19, device.createdAt);
         statement.bindLong(20, device.updatedAt);
         statement.bindLong(21, device.approvedAt);
         statement.bindLong(22, device.deletedAt);
         // Position 23 is the WHERE id; binding the same id as position 1 keeps the row's key
         // unchanged.
         statement.bindLong(23, device.id);
      }
   }

   /**
    * Casts the entity, so anything but a DevicesTmp fails with ClassCastException; bindEntity then
    * chooses the placeholders by kind.
    */
   @Override
   public final void bind(SqlStatement statement, Object entity) {
      switch(this.kind) {
      case 0:
         this.bindEntity(statement, (DevicesTmp)entity);
         break;
      default:
         this.bindEntity(statement, (DevicesTmp)entity);
      }
   }
}
