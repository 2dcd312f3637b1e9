/*
 * Sends power commands to a connected device. Each public method locks one shared Mutex, asks
 * PowerCommands for a request, stores it in the inherited data field as BluetoothData, finds a
 * handler in devices by the name of the current device cast to ConnectionType, and returns that
 * handler's sendMessage result. The lock stops these methods from overwriting data for one another
 * while a send is in progress. A null request, a missing device, a missing handler or any
 * exception yields false, and finally unlocks on every path.
 */
package app.power

import android.util.Log
import app.ble.device.DeviceConnector
import app.device.PowerCommands
import app.log.AppLog as LogUtil
import bluetooth.data.BluetoothData
import kotlinx.coroutines.sync.Mutex

class PowerController : DeviceConnector(), DeviceId {
    /**
     * kotlinx Mutex is not reentrant. A method that holds it must not call another method here, or
     * it suspends forever.
     */
    private val lock = Mutex()

    suspend fun clearUsageTime(runningTimeHigh: Byte, runningTimeLow: Byte): Boolean {
        // The lock is taken before try, so if lock() throws (for example on cancellation), finally
        // never unlocks a mutex that was never held.
        lock.lock()
        try {
            // Byte to UByte keeps the bit pattern, so -1 becomes 255. The third argument is always
            // the same fixed value.
            val requestProcessing = PowerCommands.clearUsageTime(
                runningTimeHigh.toUByte(),
                runningTimeLow.toUByte(),
                0xAA.toUByte()
            )

            if (requestProcessing == null) {
                Log.w(logger.tag(), "clearUsageTime(): requestProcessing is null")
            }
            else {
                // The !! below relies on this assignment, which is made while the lock is held.
                data = BluetoothData(requestProcessing)

                val connectedType = device

                if (connectedType != null) {
                    // If device is not a ConnectionType, the cast throws ClassCastException. The
                    // catch turns that into false.
                    val connectionProcessing = devices[(connectedType as ConnectionType).name]

                    if (connectionProcessing != null) {
                        // Returning from inside try still runs finally, so the lock is released
                        // before the caller sees the result.
                        return connectionProcessing.sendMessage(data!!)
                    }
                }

                // A missing handler is reported with the same message as a missing type
                Log.w(logger.tag(), "clearUsageTime(): _currentConnectedType is null")
            }
        } catch (e: Exception) {
            Log.e(logger.tag(), "clearUsageTime(): ${e.message}")
        } finally {
            lock.unlock()
        }

        // Reached after a null request, a missing type or handler, or a caught exception.
        return false
    }

    /**
     * Same steps as the other commands, under the same lock.
     */
    suspend fun getInformation(): Boolean {
        lock.lock()
        try {
            val requestProcessing = PowerCommands.getInformation()

            if (requestProcessing == null) {
                Log.w(logger.tag(), "getInformation(): requestProcessing is null")
                // This early return still passes through finally.
                return false
            }

            data = BluetoothData(requestProcessing)

            val connectedType = device

            if (connectedType != null) {
                // The handler is looked up by the type's name, so two types that share a name map
                // to one handler.
                val connectionProcessing = devices[(connectedType as ConnectionType).name]
                if (connectionProcessing != null) {
                    return connectionProcessing.sendMessage(data!!)
                }
                Log.w(logger.tag(), "getInformation(): _connectedTypeList[connectionType.getName()] is null")
            } else {
                Log.w(logger.tag(), "getInformation(): _currentConnectedType is null")
            }
        } catch (e: Exception) {
            // Unlike the other commands, this one reports failures through LogUtil instead of
            // Log.e.
            LogUtil.logMessage("getInformation(): ", e.message, logger.tag())
        } finally {
            lock.unlock()
        }

        return false
    }

    suspend fun powerOff(value: Byte): Boolean {
        lock.lock()
        try {
            // Unlike setPressureLevel, this path has no early return. A null request falls through
            // to the shared false below.
            val requestProcessing = PowerCommands.powerOff(value.toUByte())

            if (requestProcessing == null) {
                Log.w(logger.tag(), "powerOff(): requestProcessing is null")
            }
            else {
                data = BluetoothData(requestProcessing)

                val connectedType = device

                if (connectedType != null) {
                    val connectionProcessing = devices[(connectedType as ConnectionType).name]

                    if (connectionProcessing != null) {
                        return connectionProcessing.sendMessage(data!!)
                    }
                }

                // A missing handler is reported with the same message as a missing type
                Log.w(logger.tag(), "powerOff(): _currentConnectedType is null")
            }
        } catch (e: Exception) {
            Log.e(logger.tag(), "powerOff(): ${e.message}")
        } finally {
            lock.unlock()
        }

        return false
    }

    suspend fun powerOn(value: Byte): Boolean {
        lock.lock()
        try {
            // The steps match powerOff. Only the PowerCommands builder and log text differ.
            val requestProcessing = PowerCommands.powerOn(value.toUByte())

            if (requestProcessing == null) {
                Log.w(logger.tag(), "powerOn(): requestProcessing is null")
            }
            else {
                data = BluetoothData(requestProcessing)

                val connectedType = device

                if (connectedType != null) {
                    val connectionProcessing = devices[(connectedType as ConnectionType).name]

                    if (connectionProcessing != null) {
                        return connectionProcessing.sendMessage(data!!)
                    }
                }

                // A missing handler is reported with the same message as a missing type
                Log.w(logger.tag(), "powerOn(): _currentConnectedType is null")
            }
        } catch (e: Exception) {
            Log.e(logger.tag(), "powerOn(): ${e.message}")
        } finally {
            lock.unlock()
        }

        return false
    }

    suspend fun setPressureLevel(pressureLevel: Byte, pressureAdjust: Byte): Boolean {
        lock.lock()
        try {
            // Both arguments are reinterpreted as unsigned, so a negative level such as -128
            // arrives as 128.
            val requestProcessing = PowerCommands.setPressureLevel(pressureLevel.toUByte(), pressureAdjust.toUByte())

            if (requestProcessing == null) {
                Log.w(logger.tag(), "setPressureLevel(): requestProcessing is null")
                return false
            }
            else {
                data = BluetoothData(requestProcessing)

                val connectedType = device

                // The if expression's value is returned. The nested return false exits the method
                // directly, and finally still unlocks.
                return if (connectedType != null) {
                    val connectionProcessing = devices[(connectedType as ConnectionType).name]

                    if (connectionProcessing == null) {
                        Log.w(logger.tag(), "setPressureLevel(): _connectedTypeList[connectionType.getName()] is null")

                        return false
                    }

                    connectionProcessing.sendMessage(data!!)
                } else {
                    Log.w(logger.tag(), "setPressureLevel(): _currentConnectedType is null")

                    false
                }
            }
        } catch (e: Exception) {
            Log.e(logger.tag(), "setPressureLevel(): ${e.message}")
        } finally {
            lock.unlock()
        }

        // Every non-exception path returns inside try, so only a caught exception reaches this
        // line.
        return false
    }
}
