/*
 * Checks an acknowledgement report's data and, only when the check passes, clears the pending
 * switch command and publishes the report to the view model. For acknowledgement code "2" it then
 * asks the scanner device for its information and, after a short pause, updates the stored device
 * record on an IO coroutine. Any exception thrown along the way is logged rather than passed to
 * the caller.
 */
package app.dashboard.binding

import android.util.Log
import app.support.isValid
import kotlinx.coroutines.delay
import app.switches.SwitchController
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import device.report.AckReport
import com.welsavio.dralelor.databinding.DashboardBinding

internal suspend fun validateDevice(ack: AckReport, viewModel: DashboardBindingAdapter, dataBinding: DashboardBinding) {
    try {
        // A null payload and an exception from isValid both count as invalid, so either one ends
        // the function before the pending command is cleared.
        val isValid = try {
            ack.data?.let { data ->
                val isValid = isValid(data)
                return@let isValid // Возвращаем результат
            } ?: run {
                return@run false // Явно возвращаем false, если data == null
            }
        } catch (e: Exception) {
            Log.w(ack.log.tag(), "valid: ${e.message}")
            false // Возвращаем false в случае исключения
        }

        with(isValid) {
            if (!isValid) {
                return
            }
        }
        // Only an acknowledgement ends the pending command; information frames leave it.
        SwitchController.clear()

        viewModel.extraData.setValue(ack)
        // The report is read back from extraData right after being set, so the acknowledgement
        // code comes from the published value.
        viewModel.extraData.value?.let { data ->
            when(data.ackCode()) {
                "2" -> {
                    val deviceScanner = viewModel.activityViewModel.deviceScanner as Ref22r001Device
                    dataBinding.apply {
                        with(deviceScanner) {
                            getInformation()
                        }
                        // Waits 50 ms after requesting the information before the database update
                        // is launched.
                        delay(50)

                        // With no lifecycle owner on the binding, the device record is not
                        // updated.
                        dataBinding.lifecycleOwner?.let {
                            it.lifecycleScope.launch(Dispatchers.IO) {
                                updateDatabaseWithDeviceTmp(dataBinding, viewModel)
                            }
                        }


                    }
                }
            }
        }
    }catch(e: Exception) {
        AppLog.log("updateResponseData(InformationFrameResponseAdapter): ", e, viewModel.logger.tag())
    }
}
