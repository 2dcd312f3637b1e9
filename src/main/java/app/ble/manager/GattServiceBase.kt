/*
 * Runs a bound Android service that drives one BLE device session: it scans with the filters in
 * scanFilters, connects to an address, discovers services and sends messages. It also lets callers
 * subscribe named observers to connection, scan-result, GATT-status, request and response streams.
 * Each add method records an observer under a unique name and registers it with a matching hub on
 * the main dispatcher, and the remove methods undo that by name or all at once. Device operations
 * share one Mutex and do their Bluetooth work on the IO dispatcher, so these guarded calls run one
 * at a time. onCreate installs the default filter and starts the status watchers, onBind hands out
 * the binder, onUnbind stops scanning and onDestroy disconnects.
 */
package app.ble.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.le.ScanFilter
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ble2.BleScanCallback
import app.ble2.ScanManager
import app.ble2.BluetoothScanner
import app.reflect.LoggerFactory
import app.log.AppLog
import bluetooth.ScanConstants
import bluetooth.data.BluetoothData
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import app.ble.GattClient
import app.ble.GattCallbackHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log.AppLog as LogUtil
import permission.PermissionChecker
import scanfilter.ScanFilterHolder

/**
 * Subclasses must be the concrete client service type that connect and connectDevice cast to; with
 * any other subclass the cast throws, and those methods only log the error.
 */
abstract class DeviceSession : Service() {
    @JvmField
    val logger = LoggerFactory.create(this::class.java)
    val binder = ManagerBinder(this)
    /**
     * Kotlin's Mutex is not reentrant. A method that holds it must never call another guarded
     * method such as connectDevice or disconnect, or it suspends forever waiting for itself.
     */
    val mutex = Mutex()
    /**
     * Filters are keyed by a name, so putting a filter under an existing key replaces it instead
     * of adding a second one. scanDevice sends every value in the map to the scanner.
     */
    val scanFilters = ScanFilterHolder()
    @JvmField
    val adapterHolder = BleScanCallback()
    @JvmField
    val deviceScanResultListObservers = HashMap<String, Observer<DeviceScanResultList>>()
    /**
     * Nullable var so it can be cleared and later rebuilt in onBind. disconnect skips closing when
     * it is null.
     */
    var gattClientController: GattClient? = GattClient()
    @JvmField
    val gattCallback = GattCallbackHandler()
    @JvmField
    val requestObservers = HashMap<String, Observer<DataSegment>>()
    @JvmField
    val connectionStateObservers = HashMap<String, Observer<GattConnectionState>>()
    val gattStatusObservers = HashMap<String, Observer<GattStatusSnapshot>>()
    /**
     * Returns false if the name is already taken, and the first observer stays registered.
     * Otherwise it stores the observer and registers it with ConnectionStatusHub on the main
     * dispatcher. Any exception is logged and turned into false.
     */
    open suspend fun addConnectionStateObserver(observerName: String, observer: Observer<GattConnectionState>): Boolean {
        return try {
            if (connectionStateObservers.containsKey(observerName)) {
                Log.w(logger.tag(), "addConnectionStateObserver(): observerName = $observerName is already exist")
                return false
            }
            connectionStateObservers[observerName] = observer
            val mObserver = connectionStateObservers[observerName]
            if (mObserver == null) {
                Log.w(logger.tag(), "addConnectionStateObserver(): observer is null")
                return false
            }
            withContext(Dispatchers.Main) {
                ConnectionStatusHub.observeExternal(this@DeviceSession, mObserver)
            }
            true
        } catch (e: Exception) {
            LogUtil.error("addConnectionStateObserver(): ", e.message, logger.tag())
            false
        }
    }
    /**
     * Same pattern as addConnectionStateObserver, but it registers on adapterHolder, so the
     * observer receives the scan-result lists produced by scanDevice. A duplicate name returns
     * false without logging.
     */
    open suspend fun addDeviceScanResultListObserver(observerName: String, observer: Observer<DeviceScanResultList>): Boolean {
        return try {
            if (deviceScanResultListObservers.containsKey(observerName)) {
                return false
            }
            deviceScanResultListObservers[observerName] = observer
            val mObserver = deviceScanResultListObservers[observerName]
            if (mObserver == null) {
                Log.e(logger.tag(), "addDeviceScanResultListObserver(): observer is null")
                return false
            }
            withContext(Dispatchers.Main) {
                adapterHolder.observeExternal(this@DeviceSession, mObserver)
            }
            true
        } catch (e: Exception) {
            LogUtil.error("addDeviceScanResultListObserver(): ", e.message, logger.tag())
            false
        }
    }
    /**
     * Duplicate names return false. New observers are registered with GattStatusHub on the main
     * dispatcher.
     */
    open suspend fun addGattStatusObserver(observerName: String, observer: Observer<GattStatusSnapshot>): Boolean {
        return try {
            if (gattStatusObservers.containsKey(observerName)) {
                Log.w(logger.tag(), "addGattStatusObserver(): observerName = $observerName is already exist")
                return false
            }
            gattStatusObservers[observerName] = observer
            val mObserver = gattStatusObservers[observerName]
            if (mObserver == null) {
                Log.w(logger.tag(), "addGattStatusObserver(): observer is null")
                return false
            }
            withContext(Dispatchers.Main) {
                GattStatusHub.observeExternal(this@DeviceSession, mObserver)
            }
            true
        } catch (e: Exception) {
            LogUtil.error("addGattStatusObserver(): ", e.message, logger.tag())
            false
        }
    }
    @JvmField
    val responseObservers = HashMap<String, Observer<GattResponse>>()
    /**
     * Duplicate names return false. New observers are registered with ResponseManager on the main
     * dispatcher.
     */
    open suspend fun addResponseObserver(observerName: String, observer: Observer<GattResponse>): Boolean {
        return try {
            if (responseObservers.containsKey(observerName)) {
                Log.w(logger.tag(), "addResponseObserver(): observerName = $observerName is already exist")
                return false
            }
            responseObservers[observerName] = observer
            val mObserver = responseObservers[observerName]
            if (mObserver == null) {
                Log.w(logger.tag(), "addResponseObserver(): observer is null")
                return false
            }
            withContext(Dispatchers.Main) {
                ResponseManager.observeExternal(this@DeviceSession, mObserver)
            }
            true
        } catch (e: Exception) {
            LogUtil.error("addResponseObserver(): ", e.message, logger.tag())
            false
        }
    }
    /**
     * Unlike the other add methods, name uniqueness and bookkeeping are left to RequestManager,
     * and its return value is passed straight through.
     */
    open suspend fun addRequestObserver(observerName: String, observer: Observer<DataSegment>): Boolean {
        return try {
            return withContext(Dispatchers.Main) {
                RequestManager.observeExternal(this@DeviceSession, observerName, observer)
            }
        } catch (e: Exception) {
            LogUtil.error("addRequestObserver(): ", e.message, logger.tag())
            false
        }
    }
    /**
     * Holds the device mutex, so it waits while a connect, scan or send is in progress. Only a
     * result equal to true counts as success.
     */
    open suspend fun addScanStatusObserver(owner: LifecycleOwner, observerName: String, observer: Observer<in Any>): Boolean {
        return mutex.withLock {
            try {
                ScanManager.scanner.addStatusObserver(owner, observer, observerName) == true
            } catch (e: Exception) {
                Log.e(logger.tag(), "addDeviceScanResultListObserver(): ${e.message}")
                false
            }
        }
    }
    /**
     * Unregisters each stored observer from the hub before clearing the map, all on the main
     * dispatcher, so the map and the hub stay in step.
     */
    open suspend fun removeAllConnectionStateObserver() {
        try {
            withContext(Dispatchers.Main) {
                connectionStateObservers.values.forEach { ConnectionStatusHub.removeExternal(it) }
                connectionStateObservers.clear()
            }
        } catch (e: Exception) {
            LogUtil.error("removeAllConnectionStateObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeAllDeviceScanResultListObserver() {
        try {
            withContext(Dispatchers.Main) {
                deviceScanResultListObservers.values.forEach { adapterHolder.removeExternal(it) }
                deviceScanResultListObservers.clear()
            }
        } catch (e: Exception) {
            LogUtil.error("removeAllDeviceScanResultListObserver(): ", e.message, logger.tag())
        }
    }
    /**
     * RequestManager tracks these observers per session, so this clears everything registered for
     * this service.
     */
    open suspend fun removeAllRequestObserver() {
        try {
            withContext(Dispatchers.Main) {
                RequestManager.removeAllExternal(this@DeviceSession)
            }
        } catch (e: Exception) {
            LogUtil.error("removeAllRequestObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeAllResponseObserver() {
        try {
            withContext(Dispatchers.Main) {
                responseObservers.values.forEach { ResponseManager.removeExternal(it) }
                responseObservers.clear()
            }
        } catch (e: Exception) {
            LogUtil.error("removeAllResponseObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeConnectionStateObserver(observerName: String) {
        try {
            withContext(Dispatchers.Main) {
                // remove returns null for an unknown name, so an unknown name unregisters nothing
                // and raises no error.
                connectionStateObservers.remove(observerName)?.let {
                    ConnectionStatusHub.removeExternal(it)
                }
            }
        } catch (e: Exception) {
            LogUtil.error("removeConnectionStateObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeDeviceScanResultListObserver(observerName: String) {
        try {
            withContext(Dispatchers.Main) {
                deviceScanResultListObservers.remove(observerName)?.let {
                    adapterHolder.removeExternal(it)
                }
            }
        } catch (e: Exception) {
            LogUtil.error("removeDeviceScanResultListObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeRequestObserver(observerName: String) {
        try {
            withContext(Dispatchers.Main) {
                RequestManager.removeExternal(this@DeviceSession, observerName)
            }
        } catch (e: Exception) {
            LogUtil.error("removeRequestObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeResponseObserver(observerName: String) {
        try {
            withContext(Dispatchers.Main) {
                responseObservers.remove(observerName)?.let {
                    ResponseManager.removeExternal(it)
                }
            }
        } catch (e: Exception) {
            LogUtil.error("removeResponseObserver(): ", e.message, logger.tag())
        }
    }
    open suspend fun removeScanStatusObserver(observerName: String) {
        mutex.withLock {
            try {
                ScanManager.scanner.removeStatusObserver(observerName)
            } catch (e: Exception) {
                Log.e(logger.tag(), "removeScanStatusObserver(observerName: String): $e")
            }
        }
    }
    /**
     * Under the mutex, after a BLUETOOTH_CONNECT check, publishConnected runs on the IO
     * dispatcher. A failed check or any error is only logged.
     */
    suspend open fun enableResponse() {
        mutex.withLock {
            try {
                PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                withContext(Dispatchers.IO) {
                    publishConnected()
                }
            } catch (e: Exception) {
                Log.e(logger.tag(), "enableResponse(): ${e.message}")
            }
        }
    }
    /**
     * Not guarded by the mutex itself, because connectDevice takes it. Taking the lock here as
     * well would deadlock.
     */
    suspend open fun connect(address: String) {
        try {
            // the device address is held by the concrete service
            (this as Ref22r001GattClientService).deviceAddress = address
            // Uses the address just stored, so a later connectDevice call with no argument
            // reconnects to the same device.
            connectDevice()
        } catch (e: Exception) {
            AppLog.error("connect(address): ", e, logger.tag())
        }
    }
    @SuppressLint("MissingPermission")
    suspend open fun connectDevice() {
        mutex.withLock {
            try {
                // The address can be null if connect has never been called. In that case only the
                // error in the elvis branch is logged and no connection is attempted.
                Log.v(logger.tag(), "connectDevice(): deviceAddress = ${(this as Ref22r001GattClientService).deviceAddress}")
                (this as Ref22r001GattClientService).deviceAddress?.let { address ->
                    PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    withContext(Dispatchers.IO) {
                        // The permission check comes first, so connectJob runs only if
                        // requirePermission returned without throwing.
                        connectJob(this@DeviceSession, address)
                    }
                } ?: Log.e(logger.tag(), "connectDevice(): deviceAddress is null")
            } catch (e: Exception) {
                Log.e(logger.tag(), "connectDevice(): ${e.message}")
            }
        }
    }
    @SuppressLint("MissingPermission")
    suspend open fun disconnect() {
        mutex.withLock {
            try {
                PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                // A null gattClientController means nothing is closed; onBind recreates it.
                gattClientController?.let {
                    // Closes the GATT connection but leaves the controller object in place, so a
                    // later connect can reuse it.
                    it.closeGatt()
                }
            } catch (e: Exception) {
                Log.e(logger.tag(), "disconnect(): ${e.message}")
            }
        }
    }
    @SuppressLint("MissingPermission")
    suspend open fun discoverServices() {
        mutex.withLock {
            try {
                PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                withContext(Dispatchers.IO) {
                    // Service discovery presumes an open connection. GattStatusHub also triggers
                    // discovery from the status watcher started in onCreate.
                    discoverServicesJob(this@DeviceSession)
                }
            } catch (e: Exception) {
                Log.e(logger.tag(), "discoverServices(): ${e.message}")
            }
        }
    }
    open suspend fun scanDevice() {
        mutex.withLock {
            try {
                val filtersMap = scanFilters.filters
                // Converts the keyed map to a list each time, so filters added after onCreate take
                // effect on the next scan.
                val filters = filtersMap.values.toList()
                ScanManager.scanner.updateFilters(filters)
                // Clears the previous results before the scan starts, so observers see only
                // devices found in this run.
                adapterHolder.devices.clear()
                val adapter = ScanConstants.registry.getBluetoothAdapter(this)
                ScanManager.scanner.switchScan(this, adapter, adapterHolder)
            } catch (e: Exception) {
                Log.e(logger.tag(), "scanDevice(): ${e.message}")
            }
        }
    }
    /**
     * Does not take the mutex. This means the runBlocking call in onUnbind does not wait for a
     * locked operation in progress, and a scan can be stopped while another guarded call is
     * running.
     */
    open suspend fun stopScanDevice() {
        try {
            PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_SCAN)
            val adapter = ScanConstants.registry.getBluetoothAdapter(this)
            BluetoothScanner.stopScan(adapter, adapterHolder)
        } catch (e: Exception) {
            LogUtil.error("stopScanDevice(): ", e.message, logger.tag())
        }
    }
    /**
     * Returns whatever sendMessageJob yields. It returns false if the permission check or the send
     * throws.
     */
    open suspend fun sendMessage(message: BluetoothData): Boolean {
        return mutex.withLock {
            try {
                PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                withContext(Dispatchers.IO) {
                    sendMessageJob(this@DeviceSession, message)
                }
            } catch (e: Exception) {
                Log.e(logger.tag(), "sendMessage(): ${e.message}")
                false
            }
        }
    }
    final override fun onCreate() {
        super.onCreate()
        // Adds the default filter before any scan can start. It matches devices by their
        // advertised name, keyed by that same name.
        scanFilters.filters["BiLevelGTB"] = ScanFilter.Builder().setDeviceName("BiLevelGTB").build()
        try {
            // If this check throws, the discover-services watcher is never launched. The second
            // try block below still starts the response watcher.
            PermissionChecker.requirePermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            // These scopes are not tied to the service lifecycle, and this try only catches errors
            // thrown while launching. Exceptions inside the coroutine are not caught here.
            CoroutineScope(Dispatchers.Main).launch {
                GattStatusHub.observeStatusForDiscoverServices(this@DeviceSession)
            }
        } catch (e: Exception) {
            LogUtil.error("observeStatusForDiscoverServices(): ", e.message, logger.tag())
        }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                // The four maps are passed by reference, so observers added or removed later are
                // visible to StatusHub.
                StatusHub.observeGattStatusForEnableResponse(this@DeviceSession, responseObservers, requestObservers, connectionStateObservers, gattStatusObservers)
            }
        } catch (e: Exception) {
            LogUtil.error("observeGattStatusForEnableResponse(): ", e.message, logger.tag())
        }
    }
    final override fun onBind(intent: Intent): IBinder? {
        try {
            Log.v(logger.tag(), "onBind(): $intent")
            // gattClientController is a var; a rebind restores it if it has been cleared.
            if (gattClientController == null) {
                gattClientController = GattClient()
            }
        } catch (e: Exception) {
            LogUtil.error("onBind(): ", e.message, logger.tag())
        }
        // Every bind gets the same binder instance, even if the controller could not be recreated.
        return binder
    }
    final override fun onDestroy() {
        super.onDestroy()
        // Returns at once. The disconnect waits for the mutex on the IO dispatcher, so any locked
        // operation already running finishes first.
        CoroutineScope(Dispatchers.IO).launch {
            disconnect()
        }
    }
    final override fun onUnbind(intent: Intent?): Boolean {
        // Blocks the calling thread, the main thread for Service callbacks, until stopScanDevice
        // returns.
        runBlocking {
            stopScanDevice()
        }
        // The base Service returns false here, so onRebind will not be called on later binds.
        return super.onUnbind(intent)
    }
}
