/*
 * Links a DeviceSession's GATT callback LiveData to outside observers, and runs the session's
 * connect, discovery and write steps as suspend calls. ProcessLifecycleOwner never dispatches
 * destroyed, so an attached observer stays until it is removed here. ExternalObservers therefore
 * remembers the LiveData for each observer, and RequestManager keeps TX observers by name in the
 * session's requestObservers. onConnectionState starts discovery for a connected state, and
 * onGattStatus turns RX notifications on after discovery succeeds, each on its own IO coroutine.
 */
package app.ble.manager

import android.bluetooth.BluetoothGatt
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.ble.manager.discoverServices as discoverServicesBody
import app.ble2.BleScanCallback
import bluetooth.data.BluetoothData
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * What DeviceSession (GattServiceBase.kt) hands its observers to, and the jobs it runs. The bodies
 * follow the compiled lambdas beside it (Add*Job, Remove*Job, Clear*Job) and the DeviceSession
 * extensions (*Continuation.kt). Observers are attached on the main thread and follow the process
 * lifecycle.
 */

// Observer payloads. GattCallbackHandler's LiveData are raw: state and services post an Int,
// characteristicWritten and characteristicChanged a ByteArray copy, BleScanCallback.state an
// ArrayList<ScanResult>. The screens pass raw Observers, so the payloads are Any?.
typealias GattConnectionState = Any?
typealias GattStatusSnapshot = Any?
typealias GattResponse = Any?
typealias DataSegment = Any?
typealias DeviceScanResultList = Any?

/**
 * Remembers the LiveData each outside observer is attached to, so the observer alone detaches it.
 */
open class ExternalObservers {
    // Keyed by observer, so one observer has one entry and attaching it again replaces the stored
    // LiveData. Each hub object has its own map shared by all sessions, so an observer must be
    // removed through the same hub that attached it.
    private val attached = HashMap<Observer<Any?>, LiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    protected fun attach(liveData: Any?, observer: Observer<Any?>) {
        // A null or non-LiveData argument fails this cast before anything is attached or stored.
        val data = liveData as LiveData<Any?>
        // LiveData.observe throws IllegalStateException off the main thread. The observer receives
        // values only while the app has a started activity.
        data.observe(ProcessLifecycleOwner.get(), observer)
        // Stored only after observe returns, so a failed observe leaves no entry behind.
        attached[observer] = data
    }

    fun removeExternal(observer: Observer<Any?>) {
        // For an unknown observer, remove returns null and the call does nothing.
        attached.remove(observer)?.removeObserver(observer)
    }
}

/** Connection state (GattCallbackHandler.state). */
object ConnectionStatusHub : ExternalObservers() {
    /**
     * The state LiveData is taken from getState() when this call is made.
     */
    fun observeExternal(session: DeviceSession, observer: Observer<GattConnectionState>) =
        attach(session.gattCallback.getState(), observer)
}

/** Service discovery result (GattCallbackHandler.services). */
object GattStatusHub : ExternalObservers() {
    fun observeExternal(session: DeviceSession, observer: Observer<GattStatusSnapshot>) =
        attach(session.gattCallback.services.value, observer)

    /** Discovers the services each time the link comes up. */
    suspend fun observeStatusForDiscoverServices(session: DeviceSession) = session.initSecondary()
}

/** Frames the device notifies on RX (GattCallbackHandler.characteristicChanged). */
object ResponseManager : ExternalObservers() {
    fun observeExternal(session: DeviceSession, observer: Observer<GattResponse>) =
        attach(session.gattCallback.characteristicChanged.value, observer)
}

/** Turns RX notifications on each time discovery succeeds. The name maps are not read. */
object StatusHub {
    suspend fun observeGattStatusForEnableResponse(session: DeviceSession, vararg observerMaps: Map<String, *>) = session.init()
}

/** Frames written to TX (GattCallbackHandler.characteristicWritten), by name in requestObservers. */
object RequestManager {
    fun observeExternal(session: DeviceSession, observerName: String, observer: Observer<DataSegment>): Boolean {
        // When the name is already taken, even by a different observer, the call returns false and
        // changes nothing, and the first observer stays attached.
        if (session.requestObservers.containsKey(observerName)) {
            Log.w(session.logger.tag(), "addRequestObserver(): observerName = $observerName is already exist")
            return false
        }
        session.requestObservers[observerName] = observer
        // This is the same LiveData that written() resolves when the observer is removed.
        written(session).observe(ProcessLifecycleOwner.get(), observer)
        return true
    }

    fun removeExternal(session: DeviceSession, observerName: String) {
        // remove both forgets the name and yields the observer to detach; an unknown name only
        // logs a warning.
        val observer = session.requestObservers.remove(observerName)
        if (observer == null) {
            Log.w(session.logger.tag(), "removeRequestObserver(): observerName = $observerName is not exist")
            return
        }
        written(session).removeObserver(observer)
    }

    fun removeAllExternal(session: DeviceSession) {
        // Every observer is detached before clear(), because clear empties the collection being
        // iterated.
        session.requestObservers.values.forEach { written(session).removeObserver(it) }
        session.requestObservers.clear()
    }

    /**
     * Read anew on every call, so adding and removing pair up only while
     * characteristicWritten.value yields the same LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun written(session: DeviceSession) = session.gattCallback.characteristicWritten.value as LiveData<Any?>
}

/** Scan results (BleScanCallback.state). */
@Suppress("UNCHECKED_CAST")
fun BleScanCallback.observeExternal(session: DeviceSession, observer: Observer<DeviceScanResultList>) =
    (state.value as LiveData<Any?>).observe(ProcessLifecycleOwner.get(), observer)

/**
 * No map is kept here, so the caller must pass the very observer instance it gave to
 * observeExternal.
 */
@Suppress("UNCHECKED_CAST")
fun BleScanCallback.removeExternal(observer: Observer<DeviceScanResultList>) =
    (state.value as LiveData<Any?>).removeObserver(observer)

/**
 * Returns whatever the session's connectDevice returns for the address.
 */
suspend fun connectJob(session: DeviceSession, address: String) = session.connectDevice(address)

/**
 * Because of the import alias, this call always resolves to the package's discoverServices
 * extension, never to a member of DeviceSession with the same name.
 */
suspend fun discoverServicesJob(session: DeviceSession) = session.discoverServicesBody()

/** Writes the command frame to the device's TX characteristic; true when the write started. */
suspend fun sendMessageJob(session: DeviceSession, message: BluetoothData): Boolean {
    // A session that is not a Ref22r001GattClientService throws ClassCastException here. After the
    // cast, the service and TX UUIDs come from that class.
    val service = session as Ref22r001GattClientService
    // When there is no controller yet, the result is false and nothing is written. Otherwise the
    // result is writeCharacteristic's own, with requestValue as the payload.
    return session.gattClientController?.writeCharacteristic(service.serviceUuid, service.txUuid, message.requestValue) ?: false
}

suspend fun DeviceSession.publishConnected() = setUuids()

/** Starts service discovery when the link is up (state 2). */
fun DeviceSession.onConnectionState(connectionState: GattConnectionState) {
    // Payloads are Any?, so this compares the boxed value. An Int 2 matches, while 0
    // (disconnected) or any non-Int value does nothing.
    if (connectionState == BluetoothGatt.STATE_CONNECTED) {
        // Discovery runs on an IO thread in a new scope not tied to any lifecycle, so the caller
        // returns at once.
        CoroutineScope(Dispatchers.IO).launch { discoverServices() }
    }
}

/** Turns RX notifications on when discovery has succeeded (status 0). */
fun DeviceSession.onGattStatus(gattStatus: GattStatusSnapshot) {
    // Only an Int 0 starts this step; any failure status leaves notifications off.
    if (gattStatus == BluetoothGatt.GATT_SUCCESS) {
        // enableResponse runs on IO in its own new scope, after the discovery result has arrived.
        CoroutineScope(Dispatchers.IO).launch { enableResponse() }
    }
}
