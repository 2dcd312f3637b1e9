/*
 * Immutable record keyed by id and uuid. It stores a devicesTmpId together with two sets of
 * created, updated, approved and deleted timestamps: one set in the fields prefixed utc and one
 * without the prefix. It is built only through the full constructor, which null-checks uuid and
 * stores every argument as given, with no defaults. equals and hashCode read the same eleven
 * fields in the same order, so instances that are equal by equals always share a hash code.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ClearLogsTmp {

    public final long id;
    /**
     * A plain long copied from the constructor. Equality and hashing treat it like any other field
     * and never look up what it refers to.
     */
    public final long devicesTmpId;
    public final String uuid;
    public final long utcApprovedAt;
    public final long utcCreatedAt;
    public final long utcDeletedAt;
    public final long utcUpdatedAt;
    public final long createdAt;
    public final long updatedAt;
    public final long approvedAt;
    public final long deletedAt;

    /**
     * Returns false at the first differing field. It checks id first, then uuid through
     * Intrinsics.areEqual, then the long fields in the order of the constructor arguments.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearLogsTmp)) {
            return false;
        }
        ClearLogsTmp clearlogstmp = (ClearLogsTmp) obj;
        if (this.id != clearlogstmp.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, clearlogstmp.uuid)) {
            return false;
        }
        if (this.devicesTmpId != clearlogstmp.devicesTmpId) {
            return false;
        }
        if (this.utcCreatedAt != clearlogstmp.utcCreatedAt) {
            return false;
        }
        if (this.utcUpdatedAt != clearlogstmp.utcUpdatedAt) {
            return false;
        }
        if (this.utcApprovedAt != clearlogstmp.utcApprovedAt) {
            return false;
        }
        if (this.utcDeletedAt != clearlogstmp.utcDeletedAt) {
            return false;
        }
        if (this.createdAt != clearlogstmp.createdAt) {
            return false;
        }
        if (this.updatedAt != clearlogstmp.updatedAt) {
            return false;
        }
        if (this.approvedAt != clearlogstmp.approvedAt) {
            return false;
        }
        return this.deletedAt == clearlogstmp.deletedAt;
    }

    public int hashCode() {
        long id = this.id;
        // The hash starts from id and uuid. Below, each long is folded to an int by xoring its
        // upper 32 bits into its lower ones before the multiply-by-31 chain, so a value below
        // 2^32, such as 1000, contributes itself unchanged.
        int hashCode = ((((int) (id ^ (id >>> 32))) * 31) + this.uuid.hashCode()) * 31;
        long devicesTmpId = this.devicesTmpId;
        long utcCreatedAt = this.utcCreatedAt;
        long utcUpdatedAt = this.utcUpdatedAt;
        long utcApprovedAt = this.utcApprovedAt;
        long utcDeletedAt = this.utcDeletedAt;
        long createdAt = this.createdAt;
        long updatedAt = this.updatedAt;
        long approvedAt = this.approvedAt;
        long deletedAt = this.deletedAt;
        return ((((((((hashCode + (int) (devicesTmpId ^ (devicesTmpId >>> 32))) * 31 + (int) (utcCreatedAt ^ (utcCreatedAt >>> 32))) * 31 + (int) (utcUpdatedAt ^ (utcUpdatedAt >>> 32))) * 31 + (int) (utcApprovedAt ^ (utcApprovedAt >>> 32))) * 31 + (int) (utcDeletedAt ^ (utcDeletedAt >>> 32))) * 31 + (int) (createdAt ^ (createdAt >>> 32))) * 31 + (int) (updatedAt ^ (updatedAt >>> 32))) * 31 + (int) (approvedAt ^ (approvedAt >>> 32))) * 31 + (int) (deletedAt ^ (deletedAt >>> 32));
    }

    public String toString() {
        // The timestamp labels carry a leading underscore, while id, uuid and devicesTmpId print
        // under their plain names.
        return "ClearLogsTmp(id=" + this.id + ", uuid=" + this.uuid + ", devicesTmpId=" + this.devicesTmpId + ", _utcCreatedAt=" + this.utcCreatedAt + ", _utcUpdatedAt=" + this.utcUpdatedAt + ", _utcApprovedAt=" + this.utcApprovedAt + ", _utcDeletedAt=" + this.utcDeletedAt + ", _createdAt=" + this.createdAt + ", _updatedAt=" + this.updatedAt + ", _approvedAt=" + this.approvedAt + ", _deletedAt=" + this.deletedAt + ')';
    }

    public ClearLogsTmp(long id, String uuid, long devicesTmpId, long utcCreatedAt, long utcUpdatedAt, long utcApprovedAt, long utcDeletedAt, long createdAt, long updatedAt, long approvedAt, long deletedAt) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.id = id;
        this.uuid = uuid;
        this.devicesTmpId = devicesTmpId;
        this.utcCreatedAt = utcCreatedAt;
        this.utcUpdatedAt = utcUpdatedAt;
        this.utcApprovedAt = utcApprovedAt;
        this.utcDeletedAt = utcDeletedAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.approvedAt = approvedAt;
        this.deletedAt = deletedAt;
    }
}
