/*
 * Device record that combines identity fields (id, uuid, macAddress, firmwareVersion) with
 * adjustable settings and counters such as pressureLevel, usage times, volume limits and switches,
 * plus utc and local timestamp sets. The masked constructor resolves each argument against a bit
 * of mask, stamps utcCreatedAt and createdAt from TimeUtils, and hands off to the full
 * constructor, which null-checks the three strings and stores everything. Fields that are not
 * final can be reassigned after construction. equals, hashCode and toString all include them, so a
 * changed instance no longer matches its earlier hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import time.TimeUtils;

public final class DevicesTmp {
    /**
     * Public and not final, like the other settings and counters here. Whatever value it holds at
     * the time of a call is what equals, hashCode and toString use.
     */
    public long accumulationUsageTime;
    public boolean defaultDevice;
    /**
     * firmwareVersion and macAddress are final and never null once constructed. The masked
     * constructor always sets firmwareVersion to an empty string.
     */
    public final String firmwareVersion;
    public final String macAddress;
    public long estimateVolume;

    public final long id;
    /**
     * notifySwitch and timeVolumeSwitch are independent writable flags. Each is compared and
     * hashed on its own and contributes 1 to the hash when true.
     */
    public boolean notifySwitch;
    /**
     * The masked constructor replaces this with 5 when bit 8 is set. Neither constructor enforces
     * any range on it.
     */
    public int pressureLevel;
    public long usageTime;
    public float volumePercentageValue;
    public long volumeMax;
    public long usageTimeMax;
    public boolean timeVolumeSwitch;
    public final String uuid;
    /**
     * updatedAt and utcUpdatedAt are the only writable timestamps. The created, approved and
     * deleted timestamps stay fixed after construction.
     */
    public long updatedAt;
    public final long createdAt;
    public final long approvedAt;
    public final long deletedAt;
    public long utcUpdatedAt;
    public final long utcApprovedAt;
    public final long utcDeletedAt;
    public final long utcCreatedAt;


    // Each set bit of mask replaces the matching argument with its default value.
    public DevicesTmp(String macAddress, int pressureLevel, long usageTime, long accumulationUsageTime, long estimateVolume, boolean notifySwitch, boolean timeVolumeSwitch, float volumePercentageValue, long volumeMax, long usageTimeMax, int mask) {
        // id is 0, and uuid and firmwareVersion are empty. defaultDevice has no argument and is
        // true only when bit 4 is set. The bit defaults are: 8 → pressureLevel 5; 16, 32, 64 → usageTime,
        // accumulationUsageTime, estimateVolume 0; 128 → notifySwitch true; 256 → timeVolumeSwitch
        // false; 512 → 90.0f; 1024 → volumeMax 400000; 2048 → usageTimeMax 400. For example, mask
        // 520 (8 | 512) sets pressureLevel 5 and volumePercentageValue 90.0f and keeps every other
        // argument. utcCreatedAt takes the current UTC time (fallback 99999999999999), and the other
        // utc fields are 99999999999999. createdAt takes the current local time (fallback 0), and the
        // other local timestamps are 0.
        this(0, "", macAddress, "", (mask & 4) != 0, (mask & 8) != 0 ? 5 : pressureLevel, (mask & 16) != 0 ? 0 : usageTime, (mask & 32) != 0 ? 0 : accumulationUsageTime, (mask & 64) != 0 ? 0 : estimateVolume, (mask & 128) != 0 ? true : notifySwitch, (mask & 256) != 0 ? false : timeVolumeSwitch, (mask & 512) != 0 ? 90.0f : volumePercentageValue, (mask & 1024) != 0 ? 400000 : volumeMax, (mask & 2048) != 0 ? 400 : usageTimeMax, valueOrDefault(TimeUtils.currentUtcTimestamp(), 99999999999999L), 99999999999999L, 99999999999999L, 99999999999999L, valueOrDefault(TimeUtils.currentTimestamp(), 0L), 0L, 0L, 0L);
    }

    /**
     * The same unboxing helper as in AppInfo: a null Long from TimeUtils becomes defaultValue, and
     * any other value is unboxed as is.
     */
    private static long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value.longValue() : defaultValue;
    }

    /**
     * Checks all 22 fields in the order of the full constructor's parameters and returns false at
     * the first mismatch. The strings go through Intrinsics.areEqual and the float through
     * Float.compare rather than ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any object that is not a DevicesTmp are unequal, because instanceof is false
        // for both.
        if (!(obj instanceof DevicesTmp)) {
            return false;
        }
        DevicesTmp devicestmp = (DevicesTmp) obj;
        if (this.id != devicestmp.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, devicestmp.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, devicestmp.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firmwareVersion, devicestmp.firmwareVersion)) {
            return false;
        }
        if (this.defaultDevice != devicestmp.defaultDevice) {
            return false;
        }
        if (this.pressureLevel != devicestmp.pressureLevel) {
            return false;
        }
        if (this.usageTime != devicestmp.usageTime) {
            return false;
        }
        if (this.accumulationUsageTime != devicestmp.accumulationUsageTime) {
            return false;
        }
        if (this.estimateVolume != devicestmp.estimateVolume) {
            return false;
        }
        if (this.notifySwitch != devicestmp.notifySwitch) {
            return false;
        }
        if (this.timeVolumeSwitch != devicestmp.timeVolumeSwitch) {
            return false;
        }
        // Float.compare returns 0 for two NaN values and a nonzero result for 0.0f against -0.0f,
        // unlike ==.
        if (Float.compare(this.volumePercentageValue, devicestmp.volumePercentageValue) != 0) {
            return false;
        }
        if (this.volumeMax != devicestmp.volumeMax) {
            return false;
        }
        if (this.usageTimeMax != devicestmp.usageTimeMax) {
            return false;
        }
        if (this.utcCreatedAt != devicestmp.utcCreatedAt) {
            return false;
        }
        if (this.utcUpdatedAt != devicestmp.utcUpdatedAt) {
            return false;
        }
        if (this.utcApprovedAt != devicestmp.utcApprovedAt) {
            return false;
        }
        if (this.utcDeletedAt != devicestmp.utcDeletedAt) {
            return false;
        }
        if (this.createdAt != devicestmp.createdAt) {
            return false;
        }
        if (this.updatedAt != devicestmp.updatedAt) {
            return false;
        }
        if (this.approvedAt != devicestmp.approvedAt) {
            return false;
        }
        return this.deletedAt == devicestmp.deletedAt;
    }

    /**
     * Accumulates the same 22 fields as equals, in the same order, multiplying by 31 before each
     * addition. Booleans contribute 1 or 0.
     */
    public int hashCode() {
        long id = this.id;
        int hashCode = ((((int) (id ^ (id >>> 32))) * 31) + this.uuid.hashCode()) * 31;
        hashCode = (hashCode + this.macAddress.hashCode()) * 31;
        hashCode = (hashCode + this.firmwareVersion.hashCode()) * 31;
        hashCode = (hashCode + (this.defaultDevice ? 1 : 0)) * 31;
        hashCode = (hashCode + this.pressureLevel) * 31;
        // A long is folded to an int by xoring its upper 32 bits into its lower ones. For
        // usageTime 4294967296 (2^32) that gives 0 ^ 1 = 1.
        hashCode = (hashCode + (int) (this.usageTime ^ (this.usageTime >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.accumulationUsageTime ^ (this.accumulationUsageTime >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.estimateVolume ^ (this.estimateVolume >>> 32))) * 31;
        hashCode = (hashCode + (this.notifySwitch ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.timeVolumeSwitch ? 1 : 0)) * 31;
        // floatToIntBits maps every NaN to one bit pattern, which matches Float.compare in equals,
        // so equal instances still hash alike.
        hashCode = (hashCode + Float.floatToIntBits(this.volumePercentageValue)) * 31;
        hashCode = (hashCode + (int) (this.volumeMax ^ (this.volumeMax >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.usageTimeMax ^ (this.usageTimeMax >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.utcCreatedAt ^ (this.utcCreatedAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.utcUpdatedAt ^ (this.utcUpdatedAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.utcApprovedAt ^ (this.utcApprovedAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.utcDeletedAt ^ (this.utcDeletedAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.createdAt ^ (this.createdAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.updatedAt ^ (this.updatedAt >>> 32))) * 31;
        hashCode = (hashCode + (int) (this.approvedAt ^ (this.approvedAt >>> 32))) * 31;
        // The last field is added without a further multiply, which closes the chain.
        return hashCode + (int) (this.deletedAt ^ (this.deletedAt >>> 32));
    }

    /**
     * Lists all 22 fields, with a leading underscore on the timestamp labels.
     */
    public String toString() {
        return "DevicesTmp(id=" + this.id + ", uuid=" + this.uuid + ", macAddress=" + this.macAddress + ", firmwareVersion=" + this.firmwareVersion + ", defaultDevice=" + this.defaultDevice + ", pressureLevel=" + this.pressureLevel + ", usageTime=" + this.usageTime + ", accumulationUsageTime=" + this.accumulationUsageTime + ", estimateVolume=" + this.estimateVolume + ", notifySwitch=" + this.notifySwitch + ", timeVolumeSwitch=" + this.timeVolumeSwitch + ", volumePercentageValue=" + this.volumePercentageValue + ", volumeMax=" + this.volumeMax + ", usageTimeMax=" + this.usageTimeMax + ", _utcCreatedAt=" + this.utcCreatedAt + ", _utcUpdatedAt=" + this.utcUpdatedAt + ", _utcApprovedAt=" + this.utcApprovedAt + ", _utcDeletedAt=" + this.utcDeletedAt + ", _createdAt=" + this.createdAt + ", _updatedAt=" + this.updatedAt + ", _approvedAt=" + this.approvedAt + ", _deletedAt=" + this.deletedAt + ')';
    }

    /**
     * Full constructor that stores each argument unchanged, with no range checks or defaults. The
     * masked constructor reaches it through this(...).
     */
    public DevicesTmp(long id, String uuid, String macAddress, String firmwareVersion, boolean defaultDevice, int pressureLevel, long usageTime, long accumulationUsageTime, long estimateVolume, boolean notifySwitch, boolean timeVolumeSwitch, float volumePercentageValue, long volumeMax, long usageTimeMax, long utcCreatedAt, long utcUpdatedAt, long utcApprovedAt, long utcDeletedAt, long createdAt, long updatedAt, long approvedAt, long deletedAt) {
        // Each of the three string checks throws before any field is assigned, so a null uuid,
        // macAddress or firmwareVersion never yields a partly built object.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        this.id = id;
        this.uuid = uuid;
        this.macAddress = macAddress;
        this.firmwareVersion = firmwareVersion;
        this.defaultDevice = defaultDevice;
        this.pressureLevel = pressureLevel;
        this.usageTime = usageTime;
        this.accumulationUsageTime = accumulationUsageTime;
        this.estimateVolume = estimateVolume;
        this.notifySwitch = notifySwitch;
        this.timeVolumeSwitch = timeVolumeSwitch;
        this.volumePercentageValue = volumePercentageValue;
        this.volumeMax = volumeMax;
        this.usageTimeMax = usageTimeMax;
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
