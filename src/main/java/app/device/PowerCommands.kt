/*
 * Builds fixed 20-byte command frames for a device addressed by an index from 1 to 10 and returns
 * them after passing them through encode. Every frame starts with 0x16 0x04; the third byte is
 * 0x05 for getInformation and 0x06 for the other four commands. Each method holds the mutex
 * inherited from CommandBase while it builds and encodes, so concurrent callers run one at a time.
 * Any exception is logged with the method name, and the method returns null instead of throwing.
 */
package app.device

import android.util.Log
import app.reflect.LoggerFactory
import app.support.encode
import kotlinx.coroutines.sync.withLock

object PowerCommands: CommandBase() {
    @JvmField
    val log = LoggerFactory.getLogger(PowerCommands::class.java)

    /**
     * The frame is the header, the device slot, leg at index 4, fourteen zero bytes and ver as the
     * last byte. With leg 0 and ver 0 it produces the same bytes as powerOff(code).
     */
    suspend fun clearUsageTime(code: UByte, ver: UByte, leg: UByte): ByteArray? {
        return try {
            mutex.withLock {
                // Device index is capped at 10 and falls back to 1 outside 1..10
                val objectCode: UByte = if (code > 10u) 10u else code
                val resp = ubyteArrayOf(
                    0x16u, 0x04u, 0x06u,
                    if (objectCode in 1u..10u) objectCode else 1u,
                    leg,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, ver,
                ).toByteArray()
                // The encoded result leaves withLock as the return value, so the lock is released
                // before the caller gets the frame.
                encode(resp)
            }
        } catch (e: Exception) {
            Log.w(log.tag, "clearUsageTime(): ${e.message}")
            null
        }
    }

    /**
     * This frame takes no device index, and every byte after the 0x05 is zero.
     */
    suspend fun getInformation(): ByteArray? {
        return try {
            mutex.withLock {
                val resp = ubyteArrayOf(
                    0x16u, 0x04u, 0x05u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u
                ).toByteArray()
                encode(resp)
            }
        } catch (e: Exception) {
            Log.w(log.tag, "getInformation(): ${e.message}")
            null
        }
    }

    /**
     * The frame is the device slot followed by sixteen zero bytes.
     */
    suspend fun powerOff(code: UByte): ByteArray? {
        return try {
            mutex.withLock {
                val objectCode: UByte = if (code > 10u) 10u else code
                val resp = ubyteArrayOf(
                    0x16u, 0x04u, 0x06u,
                    if (objectCode in 1u..10u) objectCode else 1u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u
                ).toByteArray()
                encode(resp)
            }
        } catch (e: Exception) {
            Log.w(log.tag, "powerOff(): ${e.message}")
            null
        }
    }

    /**
     * Differs from powerOff only in the final byte, 0x01 instead of 0x00.
     */
    suspend fun powerOn(code: UByte): ByteArray? {
        return try {
            mutex.withLock {
                val objectCode: UByte = if (code > 10u) 10u else code
                val resp = ubyteArrayOf(
                    0x16u, 0x04u, 0x06u,
                    if (objectCode in 1u..10u) objectCode else 1u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x01u
                ).toByteArray()
                encode(resp)
            }
        } catch (e: Exception) {
            Log.w(log.tag, "powerOn(): ${e.message}")
            null
        }
    }

    /**
     * The frame matches powerOn/powerOff except the last byte carries value, so value 1 yields
     * the same bytes as powerOn and 0 the same as powerOff.
     */
    suspend fun setPressureLevel(code: UByte, value: UByte): ByteArray? {
        // value goes into the last byte unchecked, so any UByte from 0 to 255 is sent as given.
        return try {
            mutex.withLock {
                val objectCode: UByte = if (code > 10u) 10u else code
                val resp = ubyteArrayOf(
                    0x16u, 0x04u, 0x06u,
                    if (objectCode in 1u..10u) objectCode else 1u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u,
                    0x00u, 0x00u, 0x00u, 0x00u, 0x00u, 0x00u, value
                ).toByteArray()
                encode(resp)
            }
        } catch (e: Exception) {
            Log.w(log.tag, "setPressureLevel(): ${e.message}")
            null
        }
    }
}
