/*
 * Manages one Android BluetoothGatt handle for a single remote device. connect resolves a device
 * from an address and hands it to connectGattAsync, which reuses or opens the handle.
 * discoverServices starts discovery, enableResponse turns on notifications and writes the client
 * configuration descriptor, and writeCharacteristic then sends bytes. A coroutine Mutex serializes
 * the suspend calls that drive the handle. connectionState, set only inside this class, gates the
 * service and characteristic lookups. Boolean results only say whether the platform accepted a
 * request; outcomes arrive through the GattCallbackHandler passed at connect time. Failures are
 * logged and become false, null or STATE_DISCONNECTED rather than being thrown.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Build
import android.util.Log
import kotlinx.coroutines.sync.Mutex
import bluetooth.BleUuids.CLIENT_CONFIG_DESCRIPTOR_UUID
import kotlinx.coroutines.sync.withLock
import app.reflect.LoggerFactory
import app.log.AppLog as LogUtil
import java.util.UUID

class GattClient {
    private val logger = LoggerFactory.getLogger(GattClient::class.java)
    private val mutex = Mutex()
    /**
     * This is the class's own view of the link, not a platform query. It becomes STATE_CONNECTED
     * as soon as connect() or discoverServices() returns true. getGattService and
     * getGattCharacteristic return null unless it equals STATE_CONNECTED.
     */
    private var connectionState = BluetoothGatt.STATE_DISCONNECTED

    /**
     * Null before the first connect, after closeGatt, and when connectGatt returns null.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * Closing and nulling the handle makes the next connectGattAsync build a new one instead of
     * calling connect() on the old one.
     */
    suspend fun closeGatt() {
        try {
            mutex.withLock {
                connectionState = BluetoothGatt.STATE_DISCONNECTED
                bluetoothGatt?.close()
                bluetoothGatt = null
            }
        } catch (e: Exception) {
            LogUtil.logException("closeGatt: ", e.message, logger.tag())
            // Repeats the reset outside the lock in case close() threw before the handle was
            // released.
            connectionState = BluetoothGatt.STATE_DISCONNECTED
        }
    }

    suspend fun connectGattAsync(
        context: Context,
        bluetoothDevice: BluetoothDevice,
        gattCallback: GattCallbackHandler,
        transport: Int,
        autoConnect: Boolean,
    ): Boolean {
        // The lock is held for the whole attempt, and the finally block releases it on every
        // return and exception path.
        mutex.lock()
        try {
            // An existing handle is reused through connect() before a new one is created; a failed
            // reconnect closes it and falls through to connectGatt.
            if (bluetoothGatt != null) {
                if (bluetoothGatt?.connect() == true) {
                    connectionState = BluetoothGatt.STATE_CONNECTED
                    return true
                }
                bluetoothGatt?.close()
            }
            // If connect() on the new handle then returns false, this CONNECTING value stays,
            // because the reset below runs only when the handle is null.
            connectionState = BluetoothGatt.STATE_CONNECTING

            // The transport overload exists from API 23 (M) on; on older releases the transport
            // argument is dropped.
            bluetoothGatt =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bluetoothDevice.connectGatt(context, autoConnect, gattCallback, transport)
                } else {
                    bluetoothDevice.connectGatt(context, autoConnect, gattCallback)
                }
            Log.v(
                logger.tag(),
                "connectGatt(): _bluetoothGatt: " +
                    bluetoothGatt.toString(),
            )

            bluetoothGatt?.let {
                // A true result from connect() is recorded as connected even though the link is
                // still being set up by the platform.
                val connected = it.connect()
                if (connected) {
                    Log.v(logger.tag(), "connectGatt(): _bluetoothGatt: connect status = $connected")
                    connectionState = BluetoothGatt.STATE_CONNECTED
                    return true
                }
            }

            if (bluetoothGatt == null) {
                Log.e(logger.tag(), "connectGatt: _bluetoothGatt is null, please check it")
                connectionState = BluetoothGatt.STATE_DISCONNECTED
            }

            // When the handle is non-null it is kept here, so the next attempt first tries
            // connect() on it.
            return false
        } catch (e: Exception) {
            Log.e(logger.tag(), "connectGatt: " + e.message)
            connectionState = BluetoothGatt.STATE_DISCONNECTED
            return false
        } finally {
            mutex.unlock()
        }
    }

    /**
     * This method takes no lock itself; the locking happens inside connectGattAsync.
     */
    suspend fun connect(
        context: Context,
        macAddr: String,
        mBluetoothAdapter: BluetoothAdapter,
        mGattCallback: GattCallbackHandler,
        transport: Int,
        autoConnect: Boolean,
    ): Boolean {
        try {
            val bluetoothDevice =
                getDevice(
                    macAddr,
                    mBluetoothAdapter,
                )

            // getDevice returns null when getRemoteDevice throws, for example on a malformed
            // address.
            if (bluetoothDevice == null) {
                Log.e(logger.tag(), "connectGatt(): bluetoothDevice is null")
                connectionState = BluetoothGatt.STATE_DISCONNECTED
                return false
            }

            return connectGattAsync(
                context,
                bluetoothDevice,
                mGattCallback,
                transport,
                autoConnect,
            )
        } catch (e: Exception) {
            LogUtil.logException("connectGatt(): ", e.message, logger.tag())
            connectionState = BluetoothGatt.STATE_DISCONNECTED
        }

        return false
    }

    /** Discovers a service without waiting for a blocking call.
     *
     * If the discover services is initiated successfully, returns true, otherwise returns false.
     *
     * @return Return true if service discovery has been initiated.
     */
    suspend fun discoverServices(): Boolean {
        mutex.lock()
        try {
            // With no handle the result is false, and state drops to disconnected below.
            val result = bluetoothGatt?.discoverServices() ?: false
            if (result) {
                connectionState = BluetoothGatt.STATE_CONNECTED
                return true
            }
        } catch (e: Exception) {
            Log.e(logger.tag(), "discoverServices: " + e.message)
        } finally {
            mutex.unlock()
        }
        // Reached on a false result or an exception. It blocks later lookups until a connect
        // succeeds again.
        connectionState = BluetoothGatt.STATE_DISCONNECTED
        return false
    }

    /** Enables notifications on the response characteristic and writes its
     * client configuration descriptor.
     */
    suspend fun enableResponse(responseCharacteristic: BluetoothGattCharacteristic) {
        // Notification is registered locally before the descriptor is written. Each step takes the
        // mutex separately, so another locked call may run between them.
        try {
            setCharacteristicNotification(responseCharacteristic, true)
            writeDescriptor(responseCharacteristic)
        } catch (e: Exception) {
            LogUtil.logException("setResponseCharacteristic: ", e.message, logger.tag())
        }
    }

    suspend fun enableResponseByUuid(
        serviceUUid: UUID,
        responseCharacteristicUUID: UUID,
    ) {
        try {
            // Null covers four cases: not connected, no handle, missing service, or missing
            // characteristic.
            val responseCharacteristic = getGattCharacteristic(serviceUUid, responseCharacteristicUUID)
            if (responseCharacteristic != null) {
                enableResponse(responseCharacteristic)
            } else {
                Log.e(logger.tag(), "enableResponse by UUID: characteristic is null")
            }
        } catch (e: Exception) {
            LogUtil.logException("setResponseCharacteristic: ", e.message, logger.tag())
        }
    }

    fun getDevice(
        address: String,
        bluetoothAdapter: BluetoothAdapter,
    ): BluetoothDevice? {
        try {
            return bluetoothAdapter.getRemoteDevice(address)
        } catch (e: Exception) {
            LogUtil.logException("getDevice: ", e.message, logger.tag())
        }

        return null
    }

    fun getGattCharacteristic(
        serviceUUID: UUID,
        characteristicUUID: UUID,
    ): BluetoothGattCharacteristic? {
        try {
            // Example: connect() returns true, then discoverServices() returns true, and the state
            // is CONNECTED. If discoverServices() returned false, this check returns null.
            if (connectionState != BluetoothGatt.STATE_CONNECTED) {
                Log.e(logger.tag(), "getGattCharacteristic: isConnected is not true")
                return null
            }
            if (bluetoothGatt == null) {
                Log.e(logger.tag(), "getGattCharacteristic: _bluetoothGatt is null")
                connectionState = BluetoothGatt.STATE_DISCONNECTED
                return null
            }
            val service = getGattService(serviceUUID)
            if (service != null) {
                // May still return null when the service has no characteristic with this UUID.
                return service.getCharacteristic(characteristicUUID)
            } else {
                Log.w(logger.tag(), "getGattCharacteristic: getService is null")
            }
        } catch (e: Exception) {
            LogUtil.logException("getGattCharacteristic: ", e.message, logger.tag())
        }
        return null
    }

    fun getGattService(serviceUUID: UUID): BluetoothGattService? {
        try {
            if (connectionState != BluetoothGatt.STATE_CONNECTED) {
                Log.w(logger.tag(), "getGattService: isConnected is not true")
                return null
            }
            val gatt = bluetoothGatt
            if (gatt == null) {
                Log.w(logger.tag(), "getGattService: _bluetoothGatt is null")
                connectionState = BluetoothGatt.STATE_DISCONNECTED
                return null
            }
            // Android only knows services after discovery has completed, so calling this earlier
            // yields null.
            val service = gatt.getService(serviceUUID)
            if (service != null) {
                return service
            } else {
                Log.w(logger.tag(), "getGattService: getService is null")
            }
        } catch (e: Exception) {
            LogUtil.logException("getGattService: ", e.message, logger.tag())
        }
        return null
    }

    /** Enables or disables notifications for the characteristic on the client side.
     *
     */
    suspend fun setCharacteristicNotification(
        responseCharacteristic: BluetoothGattCharacteristic,
        enable: Boolean,
    ) {
        mutex.lock()
        try {
            bluetoothGatt?.setCharacteristicNotification(responseCharacteristic, enable)
        } catch (e: Exception) {
            Log.e(logger.tag(), "setCharacteristicNotification: " + e.message)
        } finally {
            mutex.unlock()
        }
    }

    /** Writes value to a characteristic of the connected device. Returns true when the write has
     * been started; the device's answer comes back through the callback.
     */
    suspend fun writeCharacteristic(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        value: ByteArray,
    ): Boolean {
        // The lookup runs outside the lock. Only assigning the value and starting the write are
        // done under it, so concurrent writers cannot interleave between those two steps.
        val characteristic = getGattCharacteristic(serviceUUID, characteristicUUID)
        if (characteristic == null) {
            Log.e(logger.tag(), "writeCharacteristic: characteristic is null")
            return false
        }
        return mutex.withLock {
            characteristic.value = value
            // A missing handle yields false; true only means the write was queued.
            bluetoothGatt?.writeCharacteristic(characteristic) ?: false
        }
    }

    /** Writes the notification-enable value to the characteristic's client configuration descriptor. */
    suspend fun writeDescriptor(responseCharacteristic: BluetoothGattCharacteristic) {
        mutex.lock()
        try {
            // If the characteristic lacks this descriptor, the following assignment throws, the
            // catch logs it and nothing is written.
            val clientConfig =
                responseCharacteristic.getDescriptor(
                    CLIENT_CONFIG_DESCRIPTOR_UUID,
                )
            clientConfig.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            // The Boolean result of writeDescriptor is not checked; success or failure arrives
            // through the callback.
            bluetoothGatt?.writeDescriptor(clientConfig)
        } catch (e: Exception) {
            Log.e(logger.tag(), "writeDescriptor: " + e.message)
        } finally {
            mutex.unlock()
        }
    }
}
