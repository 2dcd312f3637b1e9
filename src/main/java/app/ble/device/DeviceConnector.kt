/*
 * Forwards observer registration, scanning and connection calls to the DeviceSession kept in
 * devices under the name of the current device, which is cast to ConnectionType. Callers must set
 * device and put a session into devices under that name first. Until then, every boolean method
 * returns false, the address lookup returns null and the other calls do nothing. Several public
 * methods switch to the main or IO dispatcher with withContext and pass the call to a private
 * helper that repeats the lookup and has its own catch. The connection methods cast the session to
 * Ref22r001GattClientService and read or write its deviceAddress before connecting.
 */
package app.ble.device

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ble.manager.DeviceSession
import app.power.ConnectionType
import app.reflect.LoggerFactory
import app.log.AppLog
import app.log.AppLog as LogUtil
import bluetooth.data.BluetoothData
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import java.util.LinkedList

/**
 * Routes each call to the GattServiceBase stored in devices under the current device's name. Every
 * public method catches Exception and logs it, so a failure shows up only as a false result, a
 * null address, or no effect; a cancellation while a call switches threads is passed on.
 */
abstract class DeviceConnector {
    /**
     * The logger's name is passed as the tag to every log call in this class.
     */
    val logger = LoggerFactory.create(this.javaClass)

    /**
     * Because the property is lateinit, reading data before it is assigned throws
     * UninitializedPropertyAccessException; no method here reads it.
     */
    lateinit var data: BluetoothData
    /**
     * Selects the session for every call and must also be a ConnectionType, since each method
     * casts it; a failed cast is caught and logged, giving false, null or no effect.
     */
    var device: ConnectedType? = null
    /**
     * Keyed by the ConnectionType name of a device; a missing key makes the lookup null, so the
     * call does nothing or returns false.
     */
    val devices = hashMapOf<String, DeviceSession>()

    /**
     * Cleared by MainActivity.onDestroy.
     */
    @JvmField
    val callbacks = LinkedList<Any>()

    init {
        // Two lists are created here but never kept.
        LinkedList<Any>()
        LinkedList<Any>()
    }

    /**
     * Registers on the main thread and returns the session's result, or false when device is null,
     * no session is stored under its name, or anything throws.
     */
    open suspend fun addConnectionStateObserver(
        name: String, observer: Observer<Any?>
    ): Boolean {
        try {
            return withContext(Dispatchers.Main) {
                addConnectionStateObserverOnMain(name = name, observer = observer)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not turned into a logged false
            // result.
            throw e
        } catch (e: Exception) {
            LogUtil.log("addObserverConnectionState(): ", e.message, logger.name)
        }
        // Reached only after a non-cancellation exception has been logged.
        return false
    }

    private suspend fun addConnectionStateObserverOnMain(name: String, observer: Observer<Any?>): Boolean {
        try {
            device?.let {
                // For example, a device named "A" with no entry devices["A"] gives null, and the
                // elvis turns that into false.
                return devices[(it as ConnectionType).name]?.addConnectionStateObserver(name, observer) ?: false
            }
        } catch (e: Exception) {
            LogUtil.log("addObserverConnectionState(): ", e.message, logger.name)
        }
        return false
    }

    /**
     * Returns Unit and logs errors without passing them on, so callers cannot tell whether
     * anything was removed.
     */
    open suspend fun removeConnectionStateObserver(name: String) {
        try {
            withContext(Dispatchers.Main) {
                removeConnectionStateObserverOnMain(name = name)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("removeObserveConnectionState(): ", e.message, logger.name)
        }
    }

    /**
     * Does nothing when device is null or no session is stored under its name.
     */
    private suspend fun removeConnectionStateObserverOnMain(name: String) {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.removeConnectionStateObserver(name)
            }
        } catch (e: Exception) {
            LogUtil.log("removeObserveConnectionState(): ", e.message, logger.name)
        }
    }

    /**
     * Unlike the connection-state methods, there is no dispatcher switch: the session call runs on
     * the caller's dispatcher and receives the lifecycle owner with the observer. The whole
     * exception is logged, not only its message.
     */
    open suspend fun addStatusObserver(
        fragment: LifecycleOwner, name: String, observer: Observer<in Any>
    ): Boolean {
        try {
            device?.let {
                return devices[(it as ConnectionType).name]?.addScanStatusObserver(fragment, name, observer) ?: false
            }
        } catch (e: Exception) {
            AppLog.log("addStatusObserver(): ", e, logger.name)
        }
        return false
    }

    /**
     * Also stays on the caller's dispatcher and logs the whole exception.
     */
    open suspend fun removeScanStatusObserver(observerName: String) {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.removeScanStatusObserver(observerName)
            }
        } catch (e: Exception) {
            AppLog.log("removeScanStatusObserver(observerName: String): ", e, logger.name)
        }
    }

    /**
     * Uses the same main-thread switch, cancellation rethrow and false fallback as
     * addConnectionStateObserver, applied to the session's GATT status observers.
     */
    open suspend fun addGattStatusObserver(
        name: String, observer: Observer<Any?>
    ): Boolean {
        try {
            return withContext(Dispatchers.Main) {
                addGattStatusObserverOnMain(name = name, observer = observer)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("addGattStatusObserver(): ", e.message, logger.name)
        }
        return false
    }

    private suspend fun addGattStatusObserverOnMain(name: String, observer: Observer<Any?>): Boolean {
        try {
            device?.let {
                return devices[(it as ConnectionType).name]?.addGattStatusObserver(name, observer) ?: false
            }
        } catch (e: Exception) {
            LogUtil.log("addGattStatusObserver(): ", e.message, logger.name)
        }
        return false
    }

    /**
     * Runs on the IO dispatcher, not main, when called from addDeviceScanResultObserver.
     */
    private suspend fun addDeviceScanResultObserverOnIo(name: String, observer: Observer<Any?>): Boolean {
        try {
            device?.let {
                return devices[(it as ConnectionType).name]?.addDeviceScanResultListObserver(name, observer) ?: false
            }
        } catch (e: Exception) {
            LogUtil.log("addObserverDeviceScanResultList(): ", e.message, logger.name)
        }
        return false
    }

    open suspend fun addDeviceScanResultObserver(name: String, observer: Observer<Any?>): Boolean {
        try {
            // The only registration here that switches to Dispatchers.IO; the matching removal
            // below switches to Dispatchers.Main.
            return withContext(Dispatchers.IO) {
                addDeviceScanResultObserverOnIo(name = name, observer = observer)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("addObserverDeviceScanResultList(): ", e.message, logger.name)
        }
        return false
    }

    open suspend fun removeDeviceScanResultObserver(name: String) {
        try {
            withContext(Dispatchers.Main) {
                removeDeviceScanResultObserverOnMain(name)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("removeObserveDeviceScanResultList(): ", e.message, logger.name)
        }
    }

    private suspend fun removeDeviceScanResultObserverOnMain(name: String) {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.removeDeviceScanResultListObserver(name)
            }
        } catch (e: Exception) {
            LogUtil.log("removeObserveDeviceScanResultList(): ", e.message, logger.name)
        }
    }

    /**
     * The session lookup happens inside the withContext block; the elvis maps both a null device
     * and a missing session to false.
     */
    open suspend fun addRequestObserver(name: String, observer: Observer<Any?>): Boolean {
        try {
            return withContext(Dispatchers.Main) {
                device?.let {
                    devices[(it as ConnectionType).name]?.addRequestObserver(name, observer)
                } ?: false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("addRequestObserver(): ", e.message, logger.name)
        }
        return false
    }

    open suspend fun addResponseObserver(name: String, observer: Observer<Any?>): Boolean {
        try {
            return withContext(Dispatchers.Main) {
                device?.let {
                    devices[(it as ConnectionType).name]?.addResponseObserver(name, observer)
                } ?: false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("addObserverResponse(): ", e.message, logger.name)
        }
        return false
    }

    /**
     * Removes on the main thread; if no device or session is selected, nothing happens and nothing
     * is logged.
     */
    open suspend fun removeRequestObserver(name: String) {
        try {
            withContext(Dispatchers.Main) {
                device?.let {
                    devices[(it as ConnectionType).name]?.removeRequestObserver(name)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("removeRequestObserver(): ", e.message, logger.name)
        }
    }

    /**
     * Works the same way as removeRequestObserver, but for response observers.
     */
    open suspend fun removeResponseObserver(name: String) {
        try {
            withContext(Dispatchers.Main) {
                device?.let {
                    devices[(it as ConnectionType).name]?.removeResponseObserver(name)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.log("removeObserveResponse(): ", e.message, logger.name)
        }
    }

    /**
     * Starts the session's scan on the caller's dispatcher with no thread switch; failures are
     * only logged.
     */
    open suspend fun scanDevice() {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.scanDevice()
            }
        } catch (e: Exception) {
            LogUtil.log("scanDevice(): ", e.message, logger.name)
        }
    }

    /**
     * Stops scanning in the same way; with no selected session the call has no effect.
     */
    open suspend fun stopScanDevice() {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.stopScanDevice()
            }
        } catch (e: Exception) {
            LogUtil.log("stopScanDevice(): ", e.message, logger.name)
        }
    }

    /**
     * Stores address on the session before connecting, so later calls to connect() and
     * getDeviceAddress() read it. The session must be a Ref22r001GattClientService, or the cast
     * throws and the error is logged.
     */
    open suspend fun connect(address: String) {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.let { service ->
                    (service as Ref22r001GattClientService).deviceAddress = address
                    // Connects only when the session reports an address after the write.
                    if (service.deviceAddress != null) {
                        service.connect(address)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.log("connect(address): ", e.message, logger.name)
        }
    }

    /**
     * Connects using the address kept by an earlier connect(address); if the session holds none,
     * nothing happens and nothing is logged.
     */
    open suspend fun connect() {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.let { service ->
                    if ((service as Ref22r001GattClientService).deviceAddress != null) {
                        service.connectDevice()
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.log("connect(): ", e.message, logger.name)
        }
    }

    /**
     * Asks the selected session to disconnect; the session itself stays in devices.
     */
    open suspend fun disconnect() {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.disconnect()
            }
        } catch (e: Exception) {
            LogUtil.log("disconnectDevice(): ", e.message, logger.name)
        }
    }

    /**
     * Not a suspend function, so it can be called outside a coroutine; it reads the address on the
     * calling thread.
     */
    fun getDeviceAddress(): String? {
        try {
            device?.let {
                devices[(it as ConnectionType).name]?.let {
                    return (it as Ref22r001GattClientService).deviceAddress
                }
            }
        } catch (e: Exception) {
            LogUtil.log("getDeviceAddress(): ", e.message, logger.name)
        }
        // Reached when device is null, no session is stored under its name, or a cast failed.
        return null
    }
}
