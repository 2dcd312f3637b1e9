package app.dashboard.binding

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.databinding.DashboardBinding
import device.ref22r001.Ref22r001Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Updates UI elements with information received from the connected device.
 * Refreshes the Bluetooth status image and the switch button image, applies a pending
 * pressure level setting and then requests the device information.
 */
suspend fun DashboardBindingAdapter.updateUiWithInfoReceivedFromDevice(
    state: Int,
    dataBinding: DashboardBinding
) {
    updateUiBluetoothStatusImage(state, dataBinding)
    updateUiSwitchButtonImageByBluetoothConnectionStatus(state, dataBinding)
    // The database read runs only when state is 0, on the IO dispatcher in the
    // binding's lifecycle owner scope. It is skipped when there is no lifecycle owner.
    if (state == 0) {
        dataBinding.lifecycleOwner?.let {
            it.lifecycleScope.launch(Dispatchers.IO) {
                readDatabaseDataCoroutine()
            }
        }
    }
    delay(1_000)
    val dev = activityViewModel.deviceScanner as Ref22r001Device
    val volumeSetting = activityViewModel.volumeSettings
    if (volumeSetting.enabled) {
        // toByte keeps only the low 8 bits, so level 300 is sent as 44.
        val level = volumeSetting.pressureLevel.toByte()
        val power = volumeSetting.power.toByte()
        dev.setPressureLevel(level, power)
        // Clearing the flag makes a pending setting apply only once.
        activityViewModel.volumeSettings.enabled = false
        // This gives a 100 ms gap between the pressure command and the information request.
        delay(100)
    }
    dev.getInformation()
}
