package standin

// Stands in for the Ref22r001 device (advertised as "BiLevelGTB"), which no test can reach: a BLE
// peripheral on Robolectric's Bluetooth shadows. It advertises its name and the service UUID,
// offers the service with TX (write) and RX (notify), and answers each frame written to TX on RX
// with frames computed from its own state.

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import uuids.Ref22r001Uuids
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

class Ref22r001StandInDevice(
    val address: String,
    val rssi: Int,
    /** 1 on, 0 off. */
    var power: Int = 1,
    /** 1 to 10. */
    var pressureLevel: Int = 1,
    /** Minutes of use since the last clear. */
    var usageTime: Long = 0,
    /** Minutes of use over the device's life; a clear leaves it. */
    var accuUsageTime: Long = 0,
    /** Estimated volume through the filter since the last clear. */
    var estimateVolume: Long = 0,
) {
    val name = "BiLevelGTB"

    /** Frames the app wrote to TX, and frames sent on RX, in order. */
    val received = ArrayList<ByteArray>()
    val sent = ArrayList<ByteArray>()

    /** True once the app has written ENABLE_NOTIFICATION to RX's client configuration. */
    var notificationsEnabled = false
        private set

    var gatt: BluetoothGatt? = null
        private set

    private val service = BluetoothGattService(Ref22r001Uuids.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val tx = BluetoothGattCharacteristic(
        Ref22r001Uuids.txUuid,
        BluetoothGattCharacteristic.PROPERTY_WRITE,
        BluetoothGattCharacteristic.PERMISSION_WRITE,
    )
    private val rx = BluetoothGattCharacteristic(
        Ref22r001Uuids.rxUuid,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ,
    )
    private var app: BluetoothGattCallback? = null

    init {
        rx.addDescriptor(
            BluetoothGattDescriptor(
                CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
            ),
        )
        service.addCharacteristic(tx)
        service.addCharacteristic(rx)
    }

    /** Starts advertising: a scan with a matching filter finds it, and a GATT connection reaches it. */
    fun advertise(adapter: BluetoothAdapter) {
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
        val record = ReflectionHelpers.callStaticMethod<ScanRecord>(
            ScanRecord::class.java,
            "parseFromBytes",
            ReflectionHelpers.ClassParameter.from(ByteArray::class.java, advertisingData()),
        )
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, rssi, SystemClock.elapsedRealtimeNanos()))
    }

    /** Runs the device for some minutes: while on, usage and volume grow with the pressure level. */
    fun runFor(minutes: Long) {
        if (power != 1) return
        usageTime += minutes
        accuUsageTime += minutes
        estimateVolume += minutes * pressureLevel * 2
    }

    /** Sends a frame on RX as the radio delivers a notification. */
    fun notify(frame: ByteArray) {
        val gatt = gatt ?: return
        if (!notificationsEnabled) return
        sent.add(frame)
        rx.value = frame
        app?.onCharacteristicChanged(gatt, rx, frame)
    }

    /** The frame the device answers a frame written to TX with, or null when it drops it. */
    fun answer(frame: ByteArray): ByteArray? {
        if (!checked(frame) || frame.size != 22 || frame[1].toInt() != 0x04) return null
        return when (frame[2].toInt()) {
            0x05 -> informationFrame()
            0x06 -> {
                val level = frame[3].toInt() and 0xFF
                if (level in 1..10) pressureLevel = level
                power = frame[19].toInt() and 0x01
                if ((frame[4].toInt() and 0xFF) == 0xAA) {
                    usageTime = 0
                    estimateVolume = 0
                }
                acknowledgement(0x02)
            }
            else -> null
        }
    }

    /** Information frame, 22 bytes: level at 3, accumulated usage, usage and volume (LE) at 7, 11, 15, power at 19. */
    fun informationFrame(): ByteArray {
        val body = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
        body.put(22.toByte()).put(0x04.toByte()).put(0x05.toByte()).put(pressureLevel.toByte())
        body.position(7)
        body.putInt(accuUsageTime.toInt()).putInt(usageTime.toInt()).putInt(estimateVolume.toInt())
        body.put(power.toByte())
        return sealed(body.array())
    }

    /** Acknowledgement frame, 16 bytes: the code at 1 (2: applied). */
    fun acknowledgement(code: Int): ByteArray {
        val body = ByteArray(14)
        body[0] = 16
        body[1] = code.toByte()
        body[2] = 0x06
        return sealed(body)
    }

    private fun attach(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(rx)
        app = shadow.gattCallback
        shadow.setGattCallback(Radio(shadow.gattCallback))
    }

    /** Between the app's callback and the link: passes everything on and lets the device see what the app writes. */
    private inner class Radio(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.characteristic.uuid == Ref22r001Uuids.rxUuid && descriptor.uuid == CLIENT_CONFIG) {
                notificationsEnabled = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            app.onDescriptorWrite(gatt, descriptor, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            if (characteristic.uuid != Ref22r001Uuids.txUuid) return
            val frame = characteristic.value.clone()
            received.add(frame)
            answer(frame)?.let { notify(it) }
        }
    }

    private fun advertisingData(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(Ref22r001Uuids.serviceUuid.leastSignificantBits)
            .putLong(Ref22r001Uuids.serviceUuid.mostSignificantBits)
            .array()
        val flags = byteArrayOf(2, 0x01, 0x06)
        val localName = byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
        val services = byteArrayOf(17, 0x07) + uuid
        return flags + localName + services
    }

    companion object {
        /** The standard Client Characteristic Configuration descriptor. */
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The device's side of the frame check: byte 0 is the length, the last two the CRC-16/CCITT-FALSE, high byte first. */
        fun checked(frame: ByteArray): Boolean {
            if (frame.size < 3 || (frame[0].toInt() and 0xFF) != frame.size) return false
            val crc = crc16(frame.copyOf(frame.size - 2))
            return frame[frame.size - 2] == (crc shr 8).toByte() && frame[frame.size - 1] == crc.toByte()
        }

        fun sealed(body: ByteArray): ByteArray {
            val crc = crc16(body)
            return body + byteArrayOf((crc shr 8).toByte(), crc.toByte())
        }

        private fun crc16(bytes: ByteArray): Int {
            var crc = 0xFFFF
            for (b in bytes) {
                var x = ((crc shr 8) xor (b.toInt() and 0xFF)) and 0xFF
                x = x xor (x shr 4)
                crc = ((crc shl 8) xor (x shl 12) xor (x shl 5) xor x) and 0xFFFF
            }
            return crc
        }
    }
}
