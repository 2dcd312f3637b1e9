package app.dralelor.coroutines

import android.util.Log
import app.switches.SwitchController
import com.welsavio.dralelor.views.DeviceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceFragment.PowerSwitchClickHandler()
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

    val deviceInformation = viewModel.informationFrameData.value

    // Null when the information or its power value is missing; "1" shows the power-off dialog on Main,
    // anything else sets the flag on IO.
    val switchResult = deviceInformation?.power()?.let { powerSwitchStatus ->
        if (powerSwitchStatus == "1")
        {
            withContext(Dispatchers.Main)
            {
                ShowPowerOffDialog()
            }
        }
        else
        {
            withContext(Dispatchers.IO)
            {
                SetFlagTrueResult()
            }
        }
    }

    // Only the missing-information case is logged; the switch is left unchanged.
    if (switchResult == null)
    {
        Log.w(DeviceFragment::class.simpleName, "ibPowerSwitch.setOnClickListener(): device information is null")
    }
}
