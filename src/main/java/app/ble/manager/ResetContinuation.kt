/*
 * Resets the session solely by calling enableResponse on it.
 */
package app.ble.manager

internal suspend fun DeviceSession.reset() {
    enableResponse()
}
