/*
 * Stateless singleton marker; callers share INSTANCE, and toString always gives "Active".
 */
package unnamed;

public final class ActiveStatus implements StateMarker {
    public static final ActiveStatus INSTANCE = new ActiveStatus();

    @Override
    public final String toString() {
        return "Active";
    }
}
