/*
 * Holds a single untyped thread-safe hash map that can be read and updated concurrently.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap registry = new ConcurrentHashMap();
}
