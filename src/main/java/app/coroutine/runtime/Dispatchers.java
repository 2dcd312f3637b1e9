/*
 * Java-friendly static handles, read once when the class loads, to the same shared dispatcher
 * objects that kotlinx returns.
 */
package app.coroutine.runtime;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx's Dispatchers.IO and Dispatchers.Default as static fields. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private Dispatchers() {
    }
}
