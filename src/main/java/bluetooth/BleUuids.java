/*
 * Holds the UUID of the standard Bluetooth client characteristic configuration descriptor, parsed
 * once when the class loads.
 */
package bluetooth;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.UUID;

public abstract class BleUuids {
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID;

    static {
        new HashMap<String ,String>();
        // Writing this descriptor is how a GATT client turns notifications or indications on or
        // off.
        UUID fromString = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        Intrinsics.checkNotNullExpressionValue(fromString, "fromString(\"00002902-0000-1000-8000-00805f9b34fb\")");
        CLIENT_CONFIG_DESCRIPTOR_UUID = fromString;
    }
}
