/*
 * Queues the device row's pressure level as a power-on command, marked pending until it is sent.
 */
package settings;

import app.model.DevicesTmp;

/**
 * A pressure level to send once the device is connected: pressureLevel is the level, power the
 * power byte of the command (1 = on). enabled is cleared once it has been sent.
 */
public final class VolumeSettings {
    public boolean enabled;
    public int pressureLevel;
    public int power;

    /** Takes the pressure level stored on a device row, to restore it after connecting. */
    public void update(DevicesTmp device) {
        // Any level still pending is overwritten, and power is set to 1 whatever it was before.
        pressureLevel = device.pressureLevel;
        power = 1;
        enabled = true;
    }
}
