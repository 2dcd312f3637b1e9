/*
 * Reads hex text as a signed long through Long.parseLong with radix 16.
 */
package app.support;

/** Number text helper: a hex string as a long. */
public final class Conversions {
    private Conversions() {
    }

    public static long parseHex(String hex) {
        // Sixteen f digits exceed Long.MAX_VALUE and throw NumberFormatException.
        return Long.parseLong(hex, 16);
    }
}
