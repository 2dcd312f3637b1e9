/*
 * Abstract database type whose concrete subclass supplies the three DAOs. The volatile instance
 * field holds a single shared database object, so a write to it is seen by every thread.
 */
package com.welsavio.dralelor.core.database;

import app.database.AppInfoDao;
import app.database.ClearLogsTmpDao;
import app.database.DeviceDao;

import migrations.DatabaseCompanion;

import db.Database;

public abstract class DraleLorDatabase extends Database {
    public static final DatabaseCompanion Companion = new DatabaseCompanion(23, 0);
    public static volatile DraleLorDatabase instance;

    public abstract AppInfoDao appInfoDao();
    public abstract ClearLogsTmpDao clearLogsTmpDao();
    public abstract DeviceDao deviceDao();
}
