/*
 * One Factory class that builds either of two objects depending on id, reading its three providers
 * differently for each. Id 0 yields a CreationContextFactory from a context and two clocks. Any
 * other id yields a SchemaManager from a context, a name and an integer version.
 */
package backend;

import android.content.Context;

import inject.Factory;

import javax.inject.Provider;

import storage.SchemaManager;

import time.Clock;

public final class SwitchingProvider implements Factory {
    public final int id;
    public final Provider stringProvider;
    public final Provider contextProvider;
    public final Provider configProvider;

    public SwitchingProvider(Provider contextProvider, Provider stringProvider, Provider configProvider, int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // For id 0, stringProvider and configProvider must supply Clock objects; otherwise they
        // must supply a String and an Integer. A mismatch fails at the casts.
        switch (id) {
            case 0:
                return new CreationContextFactory((Context) contextProvider.get(), (Clock) stringProvider.get(), (Clock) configProvider.get());
            default: {
                Context context = (Context) contextProvider.get();
                String name = (String) stringProvider.get();
                int version = ((Integer) configProvider.get()).intValue();
                return new SchemaManager(version, context, name);
            }
        }
    }
}
