/*
 * Resets the MainFragment's device link by setting firstLaunch, disconnecting the scanner,
 * refreshing the icon on Main, then clearing the address held by the current device's GATT client
 * service. Exceptions from that last step, such as a failed cast, are logged under the scanner
 * logger's tag and not rethrown.
 */
package app.dralelor.coroutines

import app.log.AppLog as LogUtil
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import com.welsavio.dralelor.views.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.MainDisconnectAction()
{
    getViewModel().activityViewModel.firstLaunch = true
    getViewModel().activityViewModel.deviceScanner.disconnect()

    withContext(Dispatchers.Main)
    {
        UpdateIconCoroutine()
    }

    try
    {
        // Clear the device address kept by the GATT client service of the current device.

        val clientType = getViewModel().activityViewModel.deviceScanner.device

        if (clientType != null)
        {
            // Services are looked up by the device type's name, and a missing entry leaves nothing
            // to clear.
            val serviceObject = getViewModel().activityViewModel.deviceScanner.devices[(clientType as Ref22r001DeviceType).name]
            if (serviceObject != null)
            {
                val scanObject = serviceObject as Ref22r001GattClientService
                scanObject.deviceAddress = null
            }
        }
    }
    catch (e: Exception)
    {
        LogUtil.log("removeDeviceAddress(): ", e.message, getViewModel().activityViewModel.deviceScanner.logger.tag)
    }
}
