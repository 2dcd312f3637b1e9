package settings;

import app.model.DevicesTmp;

/**
 * A pressure level to send once the device is connected: levelA is the level, levelB the power
 * byte of the command (1 = on). enabled is cleared once it has been sent.
 */
public final class VolumeSettings {
    public boolean enabled;
    public int levelA;
    public int levelB;

    /** Takes the pressure level stored on a device row, to restore it after connecting. */
    public void update(DevicesTmp device) {
        levelA = device.pressureLevel;
        levelB = 1;
        enabled = true;
    }
}
