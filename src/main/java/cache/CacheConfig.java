/*
 * Holds a logger obtained from LoggerFactory for this class, created afresh with each instance.
 */
package cache;

import app.reflect.LoggerFactory;

/**
 * What the device-row jobs (device/*) capture from their repository: its log tag. The int is the
 * merged-class id the callers build it with.
 */
public final class CacheConfig {
    public final Object logger = LoggerFactory.getLogger(CacheConfig.class);

    public CacheConfig(int id) {
    }
}
