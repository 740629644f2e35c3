/*
 * Exposes the default channel buffer size, read from the kotlinx.coroutines.channels.defaultBuffer
 * system property lookup with 64 as its fallback and cast to int.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = ((int)UserSessionStore.getSystemLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L));
}
