/*
 * Holds the fixed UUIDs a GATT client uses to find the Ref22r001 service and reach its write and
 * notify characteristics; the three differ only in their second group.
 */
package uuids;

import java.util.UUID;

/**
 * The Ref22r001 GATT service and its two characteristics: TX, which the app writes its command
 * frames to, and RX, which the device notifies its report frames on. The tree does not hold the
 * device's own values; these are the project's choice (see README).
 */
public final class Ref22r001Uuids {
    public static final UUID serviceUuid = UUID.fromString("1206f8d9-0001-49f4-a507-ddd66f04636f");
    public static final UUID txUuid = UUID.fromString("1206f8d9-0002-49f4-a507-ddd66f04636f");
    public static final UUID rxUuid = UUID.fromString("1206f8d9-0003-49f4-a507-ddd66f04636f");

    private Ref22r001Uuids() {
    }
}
