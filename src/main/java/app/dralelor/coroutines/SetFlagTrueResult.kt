/*
 * Like SetFlagTrue, but returns powerSwitch(true)'s result, which PowerSwitchClickHandler uses.
 */
package app.dralelor.coroutines

import app.switches.SwitchController

suspend fun SetFlagTrueResult() = SwitchController.powerSwitch(true)
// fun SetFlagTrueResult()
