/*
 * Adapts a Snapshot2 to ActiveStateProvider: isActive always returns false, and getScope returns
 * the wrapped Snapshot2.
 */
package unnamed;

public final class SourceWrapper implements ActiveStateProvider {
    public final Snapshot2 source;

    public SourceWrapper(Snapshot2 snapshot2Source) {
        source = snapshot2Source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final Snapshot2 getScope() {
        return source;
    }
}
