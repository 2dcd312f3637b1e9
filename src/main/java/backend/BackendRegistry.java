/*
 * Lazily creates and caches one TransportBackend per backend name. A name is resolved through
 * BackendFactoryLoader to a factory. When one exists, a CreationContext is built from the shared
 * CreationContextFactory's application context and two clocks plus that name. The created backend
 * is stored so later lookups for the same name return the same instance.
 */
package backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import loader.BackendFactoryLoader;

public final class BackendRegistry {
    public final CreationContextFactory config;
    public final BackendFactoryLoader factoryProvider;
    public final HashMap backends;


    public BackendRegistry(Context context, CreationContextFactory config) {
        BackendFactoryLoader factory = new BackendFactoryLoader(context);

        this.backends = new HashMap();
        this.factoryProvider = factory;
        this.config = config;
    }

    /**
     * Synchronized, so two threads asking for the same uncached name cannot both create and store
     * a backend. When no factory exists the method returns null and caches nothing, so that name
     * is looked up again on the next call.
     */
    public final synchronized TransportBackend getBackend(String str) {
        CctBackendFactory cctBackendFactory;
        TransportBackend backend;
        if (this.backends.containsKey(str)) {
            backend = (TransportBackend) this.backends.get(str);
        } else {
            cctBackendFactory = factoryProvider.getFactory(str);
            if (cctBackendFactory == null) {
                backend = null;
            } else {
                CreationContextFactory config = this.config;
                CreationContext builder = new CreationContext(config.applicationContext, config.wallClock, config.monotonicClock, str);

                TransportBackend created = cctBackendFactory.create(builder);
                this.backends.put(str, created);
                backend = created;
            }
        }
        return backend;
    }
}
