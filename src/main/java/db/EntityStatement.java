/*
 * Abstract Room statement that subclasses fill through bind(), one entity at a time. insert
 * acquires the shared statement once, rebinds and runs it for each entity, and always releases it.
 * acquireStatement and releaseStatement let a caller do the same by hand, and each acquire must be
 * paired with a release.
 */
package db;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqlStatement;

/**
 * Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter: a shared statement from
 * createQuery(), bound per entity by bind().
 */
public abstract class EntityStatement extends SharedSQLiteStatement {
    public EntityStatement(Database database, int kind) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    /** Inserts each entity with the one statement and returns the new row ids. */
    public final List<Long> insert(Object[] entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            // Ids come back in entity order; an empty array yields an empty list, and the
            // statement is still acquired and released.
            List<Long> ids = new ArrayList<>(entities.length);
            for (Object entity : entities) {
                // The entity's values are bound into the one shared statement before each
                // executeInsert.
                bind(new SqlStatement(statement), entity);
                ids.add(statement.executeInsert());
            }
            return ids;
        } finally {
            release(statement);
        }
    }

    public final void insertAll(Object[] entities) {
        // Runs the same inserts and discards the ids.
        insert(entities);
    }

    public final SqlStatement acquireStatement() {
        return new SqlStatement(acquire());
    }

    public final void releaseStatement(SqlStatement statement) {
        release(statement.statement);
    }
}
