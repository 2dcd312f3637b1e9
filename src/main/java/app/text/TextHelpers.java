/*
 * Reads the first byte of an array as unsigned, and throws NoSuchElementException on an empty
 * array.
 */
package app.text;

/** Kotlin's UByteArray.first(): the first byte as an unsigned value (0..255). */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static int normalize(byte[] unsignedBytes) {
        if (unsignedBytes.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        // Masking drops the sign extension: byte -1 becomes 255, and byte 127 stays 127.
        return unsignedBytes[0] & 0xFF;
    }
}
