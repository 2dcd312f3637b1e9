/*
 * Sets SwitchController's power switch to true and returns no result.
 */
package app.dralelor.coroutines

import app.switches.SwitchController

suspend fun SetFlagTrue()
{
    SwitchController.powerSwitch(true)
} // fun SetFlagTrue()
