package app.dashboard.binding

import app.switches.SwitchController

// Sets the stored flag once if it is not set yet.
suspend fun resetSwitchState() {
    // Once the flag is true, later calls write nothing.
    if (SwitchController.readInitFlag()) return
    SwitchController.writeInitFlag(true)
}
