/*
 * Value type for one scanned device: its address plus signal strength, compared field by field.
 */
package ble.scan;

import kotlin.jvm.internal.Intrinsics;

public final class ScanningDeviceData {
    public final String address;

    public final int rssi;

    public ScanningDeviceData(String address, int rssi) {
        this.address = address;
        this.rssi = rssi;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ScanningDeviceData))
            return false;

        ScanningDeviceData other2 = (ScanningDeviceData) other;
        if (!Intrinsics.areEqual(this.address, other2.address))
            return false;

        // The same address seen with different rssi values gives two unequal values.
        if (this.rssi != other2.rssi)
            return false;
        else
            return true;
    }

    @Override
    public final int hashCode() {
        byte b=31;
        // Example: with address hash h and rssi -60, the result is 31*h - 60.
        return this.address.hashCode() * b + this.rssi;

    }

    @Override
    public final String toString() {
        return "ScanningDeviceData(address=" + this.address + ", rssi=" + this.rssi + ')';
    }


}
