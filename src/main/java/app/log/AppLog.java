/*
 * Every overload ends in Log.e, so all the names log at error level, whatever they suggest.
 */
package app.log;

import android.util.Log;

/**
 * The app's one error-log helper: a message with its cause to the log under a tag. The member
 * names are the ones its callers use.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logError(String message, Throwable cause, String tag) {
        // Appends cause.toString() to message with no separator and passes the Throwable for its
        // stack trace. For example, ("Write failed: ", IOException("x")) logs "Write failed:
        // java.io.IOException: x".
        Log.e(tag, message + cause, cause);
    }

    public static void logError(String message, String cause, String tag) {
        // A text cause gives no stack trace, and a null cause appends "null".
        Log.e(tag, message + cause);
    }

    public static void logException(String message, Throwable cause, String tag) {
        logError(message, cause, tag);
    }

    public static void logException(String message, String cause, String tag) {
        logError(message, cause, tag);
    }

    public static void error(String message, Throwable cause, String tag) {
        logError(message, cause, tag);
    }

    public static void error(String message, String cause, String tag) {
        logError(message, cause, tag);
    }

    public static void log(String message, Throwable cause, String tag) {
        logError(message, cause, tag);
    }

    public static void log(String message, String cause, String tag) {
        logError(message, cause, tag);
    }

    public static void logMessage(String message, String cause, String tag) {
        logError(message, cause, tag);
    }

    public static void e(String message, Throwable cause, String tag) {
        logError(message, cause, tag);
    }
}
