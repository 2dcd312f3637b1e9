package app.support;

/** Kotlin's UByteArray(bytes): the same bytes, read as unsigned from here on. */
public final class User {
    private User() {
    }

    public static byte[] encode(byte[] bytes) {
        return bytes;
    }
}
