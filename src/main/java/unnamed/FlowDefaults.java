/*
 * Reads the default flow concurrency once, at class load, from the system property
 * kotlinx.coroutines.flow.defaultConcurrency, with 16 as the default and 1 to Integer.MAX_VALUE as
 * the bounds passed in.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) UserSessionStore.getSystemLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, Integer.MAX_VALUE);
    }
}
