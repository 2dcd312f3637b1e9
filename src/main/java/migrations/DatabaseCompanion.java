/*
 * Holds no state; an instance provides nothing beyond its identity, which serves as a lock.
 */
package migrations;

/**
 * DraleLorDatabase's companion object, which the database builder locks on (DatabaseInitAction).
 * Not a Room migration; the arguments are the merged-class ids it was built with.
 */
public final class DatabaseCompanion {
    public DatabaseCompanion(int id, int unused) {
    }
}
