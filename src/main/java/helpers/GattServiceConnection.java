/*
 * Registers the bound GATT client service's manager with the activity's device controller when the
 * service connects, and unregisters it when the connection is lost.
 */
package helpers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ble.manager.ManagerBinder;
import app.dashboard.binding.ActivityViewModel;
import app.power.PowerController;

import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType;

/**
 * The activity's connection to Ref22r001GattClientService: hands the bound service to the device
 * controller as the Ref22r001 device, and takes it back when the service goes away.
 */
public final class GattServiceConnection implements ServiceConnection {
    public final int kind;
    public final ActivityViewModel owner;

    public GattServiceConnection(int kind, ActivityViewModel owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PowerController controller = this.owner.deviceScanner;
        // The binder must be a ManagerBinder, or the cast throws. The manager is stored under the
        // device type's name before that type is selected, so it is already registered at
        // selection.
        controller.getDevices().put(Ref22r001DeviceType.INSTANCE.getName(), ((ManagerBinder) service).manager);
        controller.setDevice(Ref22r001DeviceType.INSTANCE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PowerController controller = this.owner.deviceScanner;
        // Only the map entry is removed, and the controller's selected device stays as it was.
        // Android calls this when the service's process dies, not on unbind.
        controller.getDevices().remove(Ref22r001DeviceType.INSTANCE.getName());
    }
}
