/*
 * Lowers the device's pressure level by one, starting from the latest information frame's level.
 * It sends the new level with that frame's power value.
 */
package app.dashboard.binding

import android.util.Log
import app.switches.SwitchController
import device.ref22r001.Ref22r001Device

/**
 * Decreases the pressure level of the connected device by sending a command.
 */
suspend fun DashboardBindingAdapter.turnDown2() {
    try {
        // Only an explicit false blocks it. A missing entry does not.
        if (SwitchController.states["turn down"] == false) return
        val rep2 = informationFrameData.value
        var pressureLevel = rep2?.pressureLevel()
        if (pressureLevel.isNullOrEmpty()) pressureLevel = ""
        val rep1 = informationFrameData.value
        var duration = rep1?.power()
        if (duration.isNullOrEmpty()) duration = ""
        if (pressureLevel.isNotEmpty() && duration.isNotEmpty()) {
            if (pressureLevel == "0") pressureLevel = "1"
            val dev = activityViewModel.deviceScanner as Ref22r001Device
            // "0" is first raised to "1", so both "0" and "1" send 0. "3" sends 2.
            val turnDownCnt: Int = pressureLevel.toByte() - 1
            val pl = turnDownCnt.toByte()
            val dur = duration.toByte()
            dev.setPressureLevel(pl, dur)
        }
    } catch (e: Exception) {
        // Non-numeric values, or a scanner of another type, are only logged here.
        Log.w(logger.tag(), "turnDown(): $e")
    }
}
