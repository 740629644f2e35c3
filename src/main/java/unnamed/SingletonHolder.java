/*
 * Empty H5CheckResult subclass whose shared instance is held in INSTANCE.
 */
package unnamed;

public final class SingletonHolder extends H5CheckResult {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
