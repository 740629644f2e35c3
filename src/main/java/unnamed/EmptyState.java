package unnamed;

/**
 * State without a scope that only records whether it is active.
 */
public final class EmptyState implements ActiveStateProvider {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    /**
     * Always null, so callers must handle the absence of a scope.
     */
    @Override
    public final Snapshot2 getScope() {
        return null;
    }

    @Override
    public final String toString() {
        // Produces "Empty{Active}" or "Empty{New}".
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
