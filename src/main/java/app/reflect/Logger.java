/*
 * Computes the tag once in the constructor; all four getters return that same string.
 */
package app.reflect;

/** The log tag of a class: its simple name. */
public final class Logger {
    private final String tag;

    public Logger(Class<?> owner) {
        // The package is dropped, so classes with the same simple name share a tag.
        this.tag = owner.getSimpleName();
    }

    public String getTag() {
        return tag;
    }

    public String tag() {
        return tag;
    }

    public String getName() {
        return tag;
    }

    public String name() {
        return tag;
    }
}
