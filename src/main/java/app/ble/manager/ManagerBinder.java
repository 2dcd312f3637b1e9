/*
 * Binder that hands the DeviceSession it was built with to a binding client.
 */
package app.ble.manager;

import android.os.Binder;

public final class ManagerBinder extends Binder {
    public final DeviceSession manager;

    public ManagerBinder(DeviceSession deviceSession) {
        this.manager = deviceSession;
    }
}
