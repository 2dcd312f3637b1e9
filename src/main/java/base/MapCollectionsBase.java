/*
 * Abstract base whose database constructor backs one of Room's shared statements; the map
 * operations (clear, index lookups, getting and setting values, removal, size) are left for
 * subclasses to implement against an ArrayMap.
 */
package base;

import androidx.room.SharedSQLiteStatement;

import collection.ArrayMap;

import db.Database;

/**
 * Room's SharedSQLiteStatement (the delete-by-id statements the DAOs build), merged with the
 * abstract members of androidx.collection's MapCollections, which nothing here uses.
 */
public abstract class MapCollectionsBase extends SharedSQLiteStatement {
    /**
     * The database is the one that acquire() compiles this statement's query against.
     */
    public MapCollectionsBase(Database database) {
        super(database);
    }

    /** The MapCollections half has no database; nothing builds one. */
    public MapCollectionsBase(int unused) {
        super(null);
    }

    public abstract void clear();

    public abstract Object getValueAt(int index, int offset);

    public abstract ArrayMap getMap();

    public abstract int getSize();

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract void putValue(Object key, Object value);

    public abstract void removeAt(int index);

    public abstract Object setValueAt(int index, Object value);
}
