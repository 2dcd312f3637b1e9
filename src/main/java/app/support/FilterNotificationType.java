/*
 * The private constructor means no instance can exist; only the class itself is usable.
 */
package app.support;

/** A key of DraleLorDatabase_Impl's type-converter map; it has no members. */
public final class FilterNotificationType {
    private FilterNotificationType() {
    }
}
