package app.dashboard.binding

import android.util.Log
import app.switches.SwitchController
import device.ref22r001.Ref22r001Device

/**
 * Handles the power switch functionality.
 * This function checks the current pressure level and power status to determine whether to turn the device on or off.
 */
suspend fun DashboardBindingAdapter.powerSwitch2() {
    try {
        // Only an explicit false blocks the switch. A missing key lets it run.
        if (SwitchController.states["power switch"] == false) return
        val rep2 = informationFrameData.value
        val pressureLevel = rep2?.pressureLevel()
        // Without a pressure level nothing is sent and nothing is logged.
        if (pressureLevel.isNullOrEmpty()) return
        val rep1 = informationFrameData.value
        val power = rep1?.power() ?: return
        // Power "0" turns the device on. "1" and any other value turn it off.
        when (power) {
            "0" -> {
                val dev = activityViewModel.deviceScanner as Ref22r001Device
                // Unlike the other commands, level "0" is passed unchanged here.
                val pl = pressureLevel.toByte()
                dev.powerOn(pl)
            }
            "1" -> {
                val dev = activityViewModel.deviceScanner as Ref22r001Device
                val pl = pressureLevel.toByte()
                dev.powerOff(pl)
            }
            else -> {
                val dev = activityViewModel.deviceScanner as Ref22r001Device
                val pl = pressureLevel.toByte()
                dev.powerOff(pl)
            }
        }
    } catch (e: Exception) {
        Log.w(logger.tag(), "powerSwitch(): $e")
    }
}
