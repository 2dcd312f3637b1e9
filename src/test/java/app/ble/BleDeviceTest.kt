/*
 * Drives a real Ref22r001GattClientService, built by Robolectric, through PowerController against
 * the device object that setUp advertises on the shadow adapter. Each test registers observers on
 * the controller, makes calls on the IO side through onIo, and polls with waitFor until the device
 * or an observer list changes. Incoming frames land in a per-test list that waitForNext reads
 * strictly in order, tracked by the seen index. Tests that need a link call connected() first,
 * which subscribes before connecting so no early frame is lost.
 */
package app.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import android.bluetooth.le.ScanCallback
import app.ble2.ScanManager
import app.ble2.reserveStopScan
import app.device.PowerCommands
import app.power.PowerController
import app.support.encode
import app.support.isValid
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001DeviceType
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService
import device.report.AckReport
import device.report.LongReport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import standin.Ref22r001StandInDevice
import testing.MainLooper.idle
import testing.MainLooper.onIo
import testing.MainLooper.waitFor

/**
 * The GATT client service and the device controller against the stand-in Ref22r001 device:
 * scan, connect, commands out, reports in, disconnect.
 */
@RunWith(RobolectricTestRunner::class)
class BleDeviceTest {
    private lateinit var context: Context
    private lateinit var adapter: BluetoothAdapter
    private lateinit var device: Ref22r001StandInDevice
    private lateinit var service: Ref22r001GattClientService
    private lateinit var controller: PowerController

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        context = application
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        adapter = application.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        // The service's observers follow the process lifecycle, which starts with an activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welsavio.dralelor.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()

        // These starting values are the ones commandsReachTxAndReportsComeBackParsed reads back:
        // level 4, power 1, usage 120, accumulated 3000, volume 960.
        device = Ref22r001StandInDevice(
            address = "C4:7F:51:22:A0:01",
            rssi = -58,
            power = 1,
            pressureLevel = 4,
            usageTime = 120,
            accuUsageTime = 3000,
            estimateVolume = 960,
        )
        device.advertise(adapter)

        // The controller gets the service as the activity's connection
        // (helpers.GattServiceConnection) hands it over; GattServiceConnectionTest binds through it.
        service = Robolectric.buildService(Ref22r001GattClientService::class.java).create().get()
        // Runs whatever the service's creation posted to the main looper before the controller is
        // wired to it.
        idle()
        controller = PowerController()
        // The service is stored under the device type's name, the same key the binding tests
        // check, and that type is then made the current device.
        controller.devices[Ref22r001DeviceType.name] = service
        controller.device = Ref22r001DeviceType
    }

    @Test
    fun scanFindsTheDeviceAndStopsByItself() {
        val lists = ArrayList<List<*>>()
        val states = ArrayList<Any?>()
        onIo { controller.addDeviceScanResultObserver("test", Observer { lists.add(it as List<*>) }) }
        onIo { controller.addStatusObserver(ProcessLifecycleOwner.get(), "test", Observer { states.add(it) }) }

        // A scan switch is ignored for pauseDurationMillis after the last one (ScanManager.isScanning).
        waitFor(7_000) { !ScanManager.isScanning }
        onIo { controller.scanDevice() }
        waitFor(3_000) { lists.isNotEmpty() }
        // single() fails if the list holds more or fewer than one result, so only the advertised
        // device may be found.
        val found = lists.last().single() as ScanResult
        assertEquals(device.address, found.device.address)
        assertEquals(device.rssi, found.rssi)
        // A status of 2 must have been posted at some point while the scan ran; the final status
        // is checked after the stop.
        assertTrue(states.contains(2))

        // scanPeriodMillis after the start the scan stops without being asked.
        waitFor(5_000) { ScanManager.scanningState.value == 0 }
        assertEquals(0, states.last())
        waitFor(3_000) { shadowOf(adapter.bluetoothLeScanner).activeScans.isEmpty() }
    }

    @Test
    fun connectDiscoversAndEnablesNotifications() {
        val states = ArrayList<Any?>()
        onIo { controller.addConnectionStateObserver("test", Observer { states.add(it) }) }

        onIo { controller.connect(device.address) }
        // Waiting on notificationsEnabled covers discovery too, as the characteristic must be
        // found before notifications can be turned on for it.
        waitFor(3_000) { device.notificationsEnabled }

        assertEquals(2, states.last())
        assertEquals(device.address, controller.getDeviceAddress())
    }

    @Test
    fun commandsReachTxAndReportsComeBackParsed() {
        val responses = connected()

        // Information request: the device answers with its information frame.
        assertTrue(onIo { controller.getInformation() })
        // Each command is compared byte for byte with what PowerCommands builds for the same
        // arguments, so the controller must write exactly that frame to TX.
        assertArrayEquals(onIo { PowerCommands.getInformation() }, device.received.last())
        // waitForNext consumes responses in arrival order, so each acknowledgement and information
        // frame below must come in that sequence.
        var info = LongReport(waitForNext(responses))
        assertEquals("4", info.pressureLevel())
        assertEquals("1", info.power())
        assertEquals("120", info.usageTime())
        assertEquals("3000", info.accuUsageTime())
        assertEquals("960", info.estimateVolume())

        // Pressure level: acknowledged with code 2, and the next information frame shows it.
        assertTrue(onIo { controller.setPressureLevel(5, 1) })
        // The controller takes plain Ints while PowerCommands takes unsigned values, hence 5u and
        // 1u for the same command.
        assertArrayEquals(onIo { PowerCommands.setPressureLevel(5u, 1u) }, device.received.last())
        assertEquals("2", AckReport(waitForNext(responses)).ackCode())
        info = information(responses)
        assertEquals("5", info.pressureLevel())

        // Power off, then on.
        assertTrue(onIo { controller.powerOff(5) })
        assertArrayEquals(onIo { PowerCommands.powerOff(5u) }, device.received.last())
        assertEquals("2", AckReport(waitForNext(responses)).ackCode())
        assertEquals("0", information(responses).power())

        assertTrue(onIo { controller.powerOn(5) })
        assertArrayEquals(onIo { PowerCommands.powerOn(5u) }, device.received.last())
        assertEquals("2", AckReport(waitForNext(responses)).ackCode())
        assertEquals("1", information(responses).power())

        // Clear usage: usage time and volume go back to zero, the accumulated usage stays.
        device.runFor(30)
        assertTrue(onIo { controller.clearUsageTime(5, 1) })
        // The expected frame carries 0xAA as the third argument; the controller's two-argument
        // call must produce the same bytes.
        assertArrayEquals(onIo { PowerCommands.clearUsageTime(5u, 1u, 0xAAu) }, device.received.last())
        assertEquals("2", AckReport(waitForNext(responses)).ackCode())
        info = information(responses)
        assertEquals("0", info.usageTime())
        assertEquals("0", info.estimateVolume())
        assertEquals("3030", info.accuUsageTime())
    }

    @Test
    fun framesThatFailTheCheckOrHaveAnotherLengthAreDropped() {
        val responses = connected()

        val good = device.informationFrame()
        // Incrementing byte 12 always changes it, since toByte wraps 0xFF round to 0x00, so the
        // frame's check must fail.
        val corrupt = good.clone().also { it[12] = (it[12] + 1).toByte() }
        device.notify(corrupt)
        val received = waitForNext(responses)
        // A frame that fails the check still reaches the response observer; it is the report
        // classes that refuse it, leaving data null.
        assertFalse(isValid(received))
        assertNull(LongReport(received).data)
        assertNull(AckReport(received).data)

        // A 23 byte, 19 bytes of the good frame and a trailing 0 make 21 bytes, which sealed turns
        // into a frame whose check holds.
        val longer = Ref22r001StandInDevice.sealed(byteArrayOf(23) + good.copyOfRange(1, 20) + 0)
        device.notify(longer)
        val other = waitForNext(responses)
        assertTrue(isValid(other))
        // Passing the check is not enough: both parsers also reject a frame of this other shape.
        assertNull(LongReport(other).data)
        assertNull(AckReport(other).data)

        // The app's own frames pass its check: the encoded command is what the device accepts.
        assertTrue(isValid(encode(good.copyOf(20))))
    }

    @Test
    fun notificationsInQuickSuccessionArriveEachAsSent() {
        val responses = connected()
        val information = device.informationFrame()
        val acknowledgement = device.acknowledgement(0x02)

        // Both arrive before the main thread gets to the first.
        device.notify(information)
        device.notify(acknowledgement)

        // Each delivered array must equal the one sent, in the same order, so neither notification
        // overwrote the other on the way.
        assertArrayEquals(information, waitForNext(responses))
        assertArrayEquals(acknowledgement, waitForNext(responses))
    }

    @Test
    fun aReconnectRefusedOnTheOldLinkClosesIt() {
        connected()
        val old = device.gatt!!
        // The old link refuses to come back: Robolectric's connect() answers false without a callback.
        ReflectionHelpers.setField(shadowOf(old), "bluetoothGattCallback", null)

        // With the old link refusing, connect must fall back to a new link object and close the
        // old one.
        onIo { controller.connect(device.address) }

        assertNotSame(old, device.gatt)
        assertTrue(shadowOf(old).isClosed)
    }

    @Test
    fun aCallCancelledWhileItWaitsEndsThereAndLeavesTheLockToItsHolder() {
        connected()
        val io = CoroutineScope(Dispatchers.IO)

        // The link is busy: a power command holds the controller's lock and waits for it, a
        // pressure command waits for the controller's lock and is cancelled.
        runBlocking { service.mutex.lock() }
        // UNDISPATCHED runs each call on the test thread up to its first suspension, so power is
        // already parked at the lock before pressure starts waiting behind it.
        val power = io.async(start = UNDISPATCHED) { controller.powerOff(5) }
        val pressure = io.async(start = UNDISPATCHED) { controller.setPressureLevel(5, 1) }
        runBlocking { pressure.cancelAndJoin() }
        service.mutex.unlock()
        // power returning true shows it took the lock after unlock even though a cancelled waiter
        // had stood behind it.
        assertTrue(onIo { power.await() })

        // The scanner's observer change waiting for the scanner's lock.
        runBlocking { ScanManager.mutex.lock() }
        val observer = io.async(start = UNDISPATCHED) { ScanManager.scanner.addStatusObserver(null, Observer {}, "test") }
        runBlocking { observer.cancelAndJoin() }
        // The test still holds the scanner lock after the waiter's cancellation, so a cancelled
        // waiter must not unlock it.
        assertTrue(ScanManager.mutex.isLocked)
        ScanManager.mutex.unlock()

        // The scan's timed stop.
        var after = false
        val stop = io.launch(start = UNDISPATCHED) {
            reserveStopScan(adapter, object : ScanCallback() {})
            after = true
        }
        runBlocking { stop.cancelAndJoin() }
        // after stays false: cancelling while reserveStopScan is suspended ends the block there,
        // so the line after it never runs.
        assertFalse(after)
    }

    @Test
    fun disconnectClosesTheLink() {
        connected()
        val gatt = device.gatt!!

        onIo { controller.disconnect() }

        assertTrue(shadowOf(gatt).isClosed)
        val before = device.received.size
        // With the link closed, getInformation must report false and send nothing, so the received
        // count stays as it was.
        assertFalse(onIo { controller.getInformation() })
        assertEquals(before, device.received.size)
    }

    private fun connected(): ArrayList<ByteArray> {
        val responses = ArrayList<ByteArray>()
        // The observer goes on before connect, so a frame the device sends right after set-up is
        // still captured.
        onIo { controller.addResponseObserver("test", Observer { responses.add(it as ByteArray) }) }
        onIo { controller.connect(device.address) }
        waitFor(3_000) { device.notificationsEnabled }
        return responses
    }

    /** The device's answer to a control command is an acknowledgement; the app then asks for the information frame. */
    private fun information(responses: ArrayList<ByteArray>): LongReport {
        assertTrue(onIo { controller.getInformation() })
        return LongReport(waitForNext(responses))
    }

    /**
     * Index of the next unread response; JUnit makes a fresh test instance per method, so it
     * restarts at 0 in each test.
     */
    private var seen = 0

    private fun waitForNext(responses: ArrayList<ByteArray>): ByteArray {
        // Waits up to 3 s for one more frame than already read, then returns it and moves the
        // index on, so the third call returns responses[2].
        waitFor(3_000) { responses.size > seen }
        return responses[seen++]
    }
}
