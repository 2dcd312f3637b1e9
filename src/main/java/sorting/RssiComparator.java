/*
 * Compares two scan results by signal strength, strongest first.
 */
package sorting;

import android.bluetooth.le.ScanResult;

import java.util.Comparator;

/**
 * Orders the scanned devices for the list: the strongest signal (highest RSSI) first.
 */
public final class RssiComparator implements Comparator<ScanResult> {
    public final int mode;

    public RssiComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ScanResult first, ScanResult second) {
        // Swapping the arguments gives descending order: -40 against -70 compares -70 with -40,
        // which is negative, so -40 sorts first; equal RSSI gives 0.
        return Integer.compare(second.getRssi(), first.getRssi());
    }
}
