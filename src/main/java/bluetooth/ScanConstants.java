/*
 * Shared static objects for Bluetooth startup: one StartupRegistry, a logger named after that
 * class, and one mutex. Because they are static, every caller shares the same instances.
 */
package bluetooth;

import app.reflect.Logger;
import app.reflect.LoggerFactory;
import app.startup.StartupRegistry;

import coroutine.context.MutexFactory;

import kotlinx.coroutines.sync.Mutex;

public abstract class ScanConstants {

    public static final StartupRegistry registry;

    public static final Logger logTag;

    static {
        registry = new StartupRegistry(null);
        logTag = LoggerFactory.getLogger(StartupRegistry.class);
    }

    public final static Mutex mutex = MutexFactory.create();
}
