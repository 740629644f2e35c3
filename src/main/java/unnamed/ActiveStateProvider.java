/*
 * Contract for objects that report an active flag and an ActiveScope.
 */
package unnamed;

public interface ActiveStateProvider {
    boolean isActive();

    ActiveScope getScope();
}
