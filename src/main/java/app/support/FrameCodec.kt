/*
 * encode appends a 16-bit CRC of the whole frame. isValid recomputes it over all but the last two
 * bytes and compares; both go through frameCrc's bitwise loop.
 */
@file:JvmName("ByteArraysKt")
@file:JvmMultifileClass

package app.support

/*
 * The Ref22r001 frame codec (the project's choice, see README). A frame starts with its own
 * length in bytes (0x16 for the 22-byte command and information frames) and ends with a
 * CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF) of every byte before it, high byte
 * first. The report parsers read bytes 1 to 19 only, so the check bytes touch none of their fields.
 */

/** Appends the two check bytes to a frame built by PowerCommands (20 bytes in, 22 out). */
fun encode(frame: ByteArray): ByteArray {
    // encode never writes byte 0, so the builder must already have put the final length there,
    // which is the input size plus 2.
    val crc = frameCrc(frame, frame.size)
    return frame + byteArrayOf((crc shr 8).toByte(), crc.toByte())
}

/** True when the frame carries its own length in byte 0 and its check bytes match. */
fun isValid(frame: ByteArray?): Boolean {
    if (frame == null || frame.size < 3) return false
    // and 0xFF reads byte 0 as 0 to 255, so 0x16 must meet a 22-byte array, and arrays over 255
    // bytes always fail.
    if ((frame[0].toInt() and 0xFF) != frame.size) return false
    val crc = frameCrc(frame, frame.size - 2)
    return (frame[frame.size - 2].toInt() and 0xFF) == (crc shr 8) && (frame[frame.size - 1].toInt() and 0xFF) == (crc and 0xFF)
}

/**
 * Both isValid functions would share the JVM signature isValid(byte[]); this name keeps them
 * apart.
 */
@JvmName("isValidFrame")
fun ByteArray.isValid(): Boolean = isValid(this)

private fun frameCrc(frame: ByteArray, length: Int): Int {
    var crc = 0xFFFF
    for (i in 0 until length) {
        crc = crc xor ((frame[i].toInt() and 0xFF) shl 8)
        repeat(8) {
            // When bit 15 is set, the register shifts and is xored with the polynomial. Bits
            // pushed above 16 are dropped by the mask after each byte.
            crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
        }
        crc = crc and 0xFFFF
    }
    return crc
}
