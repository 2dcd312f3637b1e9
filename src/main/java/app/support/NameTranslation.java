/*
 * Maps a name from one array to another by position, and returns null when no index both arrays
 * have holds the name.
 */
package app.support;

/** A name lookup of the merged measurement code. */
public final class NameTranslation {
    private NameTranslation() {
    }

    /** The name in target at the index where source holds name, or null (merged measurement code). */
    public static String translate(String name, String[] source, String[] target) {
        // Only indexes both arrays have are searched, and the first match wins; with source {a, b}
        // and target {x}, looking up b gives null.
        for (int i = 0; i < Math.min(source.length, target.length); i++) {
            if (source[i].equals(name)) return target[i];
        }
        return null;
    }
}
