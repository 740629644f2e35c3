/*
 * Single shared instance of a serializer holder that adds no members.
 */
package unnamed;

public final class DefaultSingleton extends BaseSerializerHolder {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
