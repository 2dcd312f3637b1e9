/*
 * Sends a clear-usage-time command built from the pressure level and power values of the latest
 * information frame.
 */
package app.dashboard.binding

import android.util.Log
import app.switches.SwitchController
import device.ref22r001.Ref22r001Device

/**
 * Clear usage time.
 */
suspend fun DashboardBindingAdapter.clearUsageTime2() {
    try {
        // Only an explicit false stops it. A missing entry lets the command go ahead.
        if (SwitchController.states["clear usage time"] == false) return
        val rep2 = informationFrameData.value
        var pressureLevel = rep2?.pressureLevel()
        if (pressureLevel.isNullOrEmpty()) pressureLevel = ""
        val rep1 = informationFrameData.value
        var duration = rep1?.power()
        if (duration.isNullOrEmpty()) duration = ""
        if (pressureLevel.isNotEmpty() && duration.isNotEmpty()) {
            // A level of "0" is sent as 1.
            if (pressureLevel == "0") pressureLevel = "1"
            val dev = activityViewModel.deviceScanner as Ref22r001Device
            val pl = pressureLevel.toByte()
            val dur = duration.toByte()
            dev.clearUsageTime(pl, dur)
        }
    } catch (e: Exception) {
        // A non-numeric value, or a scanner that is not a Ref22r001Device, lands here and is only
        // logged.
        Log.w(logger.tag(), "clearUsageTime(): $e")
    }
}
