/*
 * Holds state for one activity that several screens read and write directly through public fields,
 * so a change made on one screen is visible to the others. The database and job are assigned from
 * outside, and getDatabase fails fast when the database was never set. The save methods only
 * overwrite the cached strings, so each keeps the last value written, including null.
 */
package app.dashboard.binding;

import android.bluetooth.BluetoothGatt;

import com.welsavio.dralelor.core.database.DraleLorDatabase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;
import app.power.PowerController;
import app.reflect.Logger;
import app.reflect.LoggerFactory;
import app.support.Checks;
import helpers.GattServiceConnection;
import settings.DeviceSettings;
import settings.VolumeSettings;

/**
 * Activity-scoped state shared by the dashboard and settings view models: filter and volume
 * settings, connection state and the GATT link state and status.
 */
public final class ActivityViewModel extends ViewModel {
    public DraleLorDatabase database;
    public Job job;
    public int gattConnectionState;
    public final Logger logger = LoggerFactory.getLogger(ActivityViewModel.class);
    public final PowerController deviceScanner = new PowerController();
    /**
     * Starts as GATT_FAILURE, so any read made before a real status is stored reports failure.
     */
    public int gattStatus = BluetoothGatt.GATT_FAILURE;
    /**
     * Starts at 1, so an observer receives a value as soon as it subscribes.
     */
    public final MutableLiveData connectionState = new MutableLiveData(Integer.valueOf(1));
    public boolean firstLaunch = true;
    public final DeviceSettings filterSettings = new DeviceSettings();
    public final VolumeSettings volumeSettings = new VolumeSettings();
    public final GattServiceConnection gattServiceConnection = new GattServiceConnection(1, this);

    /**
     * Returns the database once it has been assigned; while it is still null, reports the
     * uninitialized property named database instead of returning null.
     */
    public final DraleLorDatabase getDatabase() {
        DraleLorDatabase draleLorDatabase = this.database;
        if (draleLorDatabase != null) return draleLorDatabase;
        Checks.throwUninitializedPropertyAccessException("database");
        throw null;
    }

    /** The latest frame values, kept for the screens that outlive the dashboard. */
    public String usageTime, estimateVolume, pressureLevel, pressureState;

    public final void saveUsageTime(String value) { usageTime = value; }

    public final void saveEstimateVolume(String value) { estimateVolume = value; }

    public final void savePressureLevel(String value) { pressureLevel = value; }

    public final void savePressureState(String value) { pressureState = value; }
}
