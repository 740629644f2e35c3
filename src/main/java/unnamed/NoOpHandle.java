/*
 * Shared do-nothing handle: a always returns false, dispose does nothing, and getParent returns
 * null.
 */
package unnamed;

public final class NoOpHandle implements jr, bg {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public final boolean a(Throwable cause) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
