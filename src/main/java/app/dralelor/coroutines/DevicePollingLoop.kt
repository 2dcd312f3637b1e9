/*
 * Polls the device every delayMillis: state 0 requests information, state 1 calls connect(), and
 * any other value, null included, only waits.
 */
package app.dralelor.coroutines

import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001Device
import com.welsavio.dralelor.views.DeviceFragment
import kotlinx.coroutines.delay

suspend fun DeviceFragment.DevicePollingLoop()
{
    while (true)
    {
        val sharedModel = viewModel.activityViewModel

        when(sharedModel.connectionState.value)
        {
            0 ->
            {
                // getInformation is reached through the Ref22r001Device type.
                val scanner = sharedModel.deviceScanner as Ref22r001Device
                scanner.getInformation()
            }
            1 ->
            {
                sharedModel.deviceScanner.connect()
            }
        }

        // delay is the cancellation point that stops this otherwise endless loop.
        delay(delayMillis)
    } // while loop
}
