package app.support;

/** Number text helpers: a hex string as a long, an unsigned byte value as decimal text. */
public final class Conversions {
    private Conversions() {
    }

    public static long parseHex(String hex) {
        return Long.parseLong(hex, 16);
    }

    public static String stringOf(int value) {
        return String.valueOf(value);
    }
}
