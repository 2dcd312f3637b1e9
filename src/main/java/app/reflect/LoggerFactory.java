/*
 * Three aliases for one factory; each call builds a new Logger.
 */
package app.reflect;

/** Makes the Logger (log tag) of a class. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner);
    }

    public static Logger forClass(Class<?> owner) {
        return new Logger(owner);
    }

    public static Logger create(Class<?> owner) {
        return new Logger(owner);
    }
}
