/*
 * Immutable record of an app version code and database version, plus an id, a uuid and a set of
 * timestamps. The two-argument constructor fills the identity and time fields with defaults and
 * hands off to the full constructor, which rejects a null uuid. equals, hashCode and toString all
 * cover the same nine fields, so two instances built with identical arguments compare equal and
 * hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import time.TimeUtils;

public final class AppInfo {
    public final int appVersionCode;
    public final int databaseVersion;

    public final long id;
    public final String uuid;
    public final long utc;
    public final long approvedAt;
    public final long createdAt;
    public final long deletedAt;
    public final long updatedAt;

    public AppInfo(int appVersionCode, int databaseVersion) {
        // Defaults: id 0 and empty uuid. utc takes the current UTC time, or 99999999999999 when that
        // is null. createdAt takes the current local time, or 0 when null. updatedAt, approvedAt and
        // deletedAt are 0.
        this(0, "", appVersionCode, databaseVersion, valueOrDefault(TimeUtils.currentUtcTimestamp(), 99999999999999L), valueOrDefault(TimeUtils.currentTimestamp(), 0L), 0, 0, 0);
    }

    /**
     * Unboxes a nullable Long returned by TimeUtils and substitutes defaultValue when it is null,
     * so the primitive fields never receive null.
     */
    private static long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value.longValue() : defaultValue;
    }

    /**
     * Compares field by field and returns false at the first mismatch. uuid goes through
     * Intrinsics.areEqual and every other field is a primitive comparison.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appinfo = (AppInfo) obj;
        if (this.id != appinfo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, appinfo.uuid)) {
            return false;
        }
        if (this.appVersionCode != appinfo.appVersionCode) {
            return false;
        }
        if (this.databaseVersion != appinfo.databaseVersion) {
            return false;
        }
        if (this.utc != appinfo.utc) {
            return false;
        }
        if (this.createdAt != appinfo.createdAt) {
            return false;
        }
        if (this.updatedAt != appinfo.updatedAt) {
            return false;
        }
        if (this.approvedAt != appinfo.approvedAt) {
            return false;
        }
        return this.deletedAt == appinfo.deletedAt;
    }

    public int hashCode() {
        long id = this.id;
        // Each field is added to the running value, which is multiplied by 31 before the next
        // field. A long is reduced to an int by xoring its high and low halves: for example, id
        // 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        int hashCode = (((((int) (id ^ (id >>> 32))) * 31 + this.uuid.hashCode()) * 31 + this.appVersionCode) * 31 + this.databaseVersion) * 31;
        long utc = this.utc;
        long createdAt = this.createdAt;
        long updatedAt = this.updatedAt;
        long approvedAt = this.approvedAt;
        long deletedAt = this.deletedAt;
        return ((((hashCode + (int) (utc ^ (utc >>> 32))) * 31 + (int) (createdAt ^ (createdAt >>> 32))) * 31 + (int) (updatedAt ^ (updatedAt >>> 32))) * 31 + (int) (approvedAt ^ (approvedAt >>> 32))) * 31 + (int) (deletedAt ^ (deletedAt >>> 32));
    }

    public String toString() {
        return "AppInfo(id=" + this.id + ", uuid=" + this.uuid + ", appVersionCode=" + this.appVersionCode + ", databaseVersion=" + this.databaseVersion + ", utc=" + this.utc + ", _createdAt=" + this.createdAt + ", _updatedAt=" + this.updatedAt + ", _approvedAt=" + this.approvedAt + ", _deletedAt=" + this.deletedAt + ')';
    }

    /**
     * Full constructor that assigns every argument unchanged. Intrinsics.checkNotNullParameter
     * throws before any field is assigned if uuid is null.
     */
    public AppInfo(long id, String uuid, int appVersionCode, int databaseVersion, long utc, long createdAt, long updatedAt, long approvedAt, long deletedAt) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.id = id;
        this.uuid = uuid;
        this.appVersionCode = appVersionCode;
        this.databaseVersion = databaseVersion;
        this.utc = utc;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.approvedAt = approvedAt;
        this.deletedAt = deletedAt;
    }
}
