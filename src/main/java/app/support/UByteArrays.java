/*
 * Returns the very array it is given, so a change made through either reference shows in both.
 */
package app.support;

/** Kotlin's UByteArray(bytes): the same bytes, read as unsigned from here on. */
public final class UByteArrays {
    private UByteArrays() {
    }

    public static byte[] encode(byte[] bytes) {
        return bytes;
    }
}
