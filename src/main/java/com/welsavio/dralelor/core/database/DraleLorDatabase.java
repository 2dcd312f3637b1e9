package com.welsavio.dralelor.core.database;

import app.database.AppInfoDao;
import app.database.ClearLogsTmpDao;
import app.database.DeviceDao;

import migrations.DatabaseMigration;

import db.Database;

/**
 * Database exposing three DAOs. The instance is volatile so a reference published by one thread is
 * visible to others.
 */
public abstract class DraleLorDatabase extends Database {
    public static final DatabaseMigration migration = new DatabaseMigration(23, 0);
    public static volatile DraleLorDatabase instance;

    public abstract AppInfoDao deviceDao();
    public abstract ClearLogsTmpDao deviceLogDao();
    public abstract DeviceDao deviceNotificationLogDao();
}
