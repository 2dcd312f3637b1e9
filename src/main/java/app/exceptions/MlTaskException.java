/*
 * Checked exception that carries an int errorCode with its message; wrapping another exception
 * uses a fixed message and code 13.
 */
package app.exceptions;

import app.support.Checks;

/**
 * Exception thrown when an ML Kit task fails.
 */
public final class MlTaskException extends Exception {
    public final int errorCode;

    public MlTaskException(String message, int errorCode) {
        super(message);
        // The message is checked after super, since super must be the first statement.
        Checks.checkMessage("Provided message must not be empty.", message);
        this.errorCode = errorCode;
    }

    public MlTaskException(Exception exception) {
        super("Internal error has occurred when executing ML Kit tasks", exception);
        Checks.checkMessage("Provided message must not be empty.", "Internal error has occurred when executing ML Kit tasks");
        this.errorCode = 13;
    }
}
