/*
 * Holds the setting screen's state as strings and view visibilities, filled from a device row by
 * update(). update leaves the three visibilities untouched, so only the screen changes them.
 */
package settings;

import android.view.View;

import app.model.DevicesTmp;

/**
 * The filter settings the setting screen edits and the device row keeps: notification switch,
 * volume-or-usage-time mode, the notification percentage and the two maxima (as the texts the
 * screen shows), and the screen's panel visibilities. Defaults are DevicesTmp's.
 */
public final class DeviceSettings {
    public boolean notifySwitch = true;
    /** true: the gauge shows the estimated volume; false: the usage time. */
    public boolean timeVolumeSwitch = false;
    public String volumePercentageValue = "90";
    public String volumeMax = "400000";
    public String usageTimeMax = "400";
    public int filterReplacementVisibility = View.GONE;
    public int volumePercentageVisibility = View.GONE;
    public int volumeMaxVisibility = View.GONE;

    /** The percentage at which the filter is reported for replacement. */
    public String getSafeLimit() {
        return volumePercentageValue;
    }

    /**
     * Returns the same string as getSafeLimit; both read volumePercentageValue.
     */
    public String getReplaceThreshold() {
        return volumePercentageValue;
    }

    /** Takes the settings stored on a device row. */
    public void update(DevicesTmp device) {
        notifySwitch = device.notifySwitch;
        timeVolumeSwitch = device.timeVolumeSwitch;
        float percentage = device.volumePercentageValue;
        // Whole percentages print without a decimal point: 90.0 gives "90", and 87.5 gives "87.5".
        volumePercentageValue = percentage == (int) percentage ? String.valueOf((int) percentage) : String.valueOf(percentage);
        // The maxima are turned into strings as stored, with no rounding or formatting.
        volumeMax = String.valueOf(device.volumeMax);
        usageTimeMax = String.valueOf(device.usageTimeMax);
    }
}
