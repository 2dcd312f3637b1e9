/*
 * Calls SwitchController.turnUp(true) only when the controller is not busy and the connection
 * state is not 1.
 */
package app.dralelor.coroutines

import app.switches.SwitchController
import com.welsavio.dralelor.views.DeviceFragment

suspend fun DeviceFragment.DeviceConnectCheck()
{
    if (SwitchController.isBusy())
    {
        return
    }

    /*
       Check of the device connection.
     */
    val connectSharedModel = viewModel.activityViewModel
    val connectState = connectSharedModel.connectionState.value

    if (connectState == 1)
    {
        return
    }

    // A null connection state value also reaches this call.
    SwitchController.turnUp(true)

} // suspend fun DeviceFragment.DeviceConnectCheck()
