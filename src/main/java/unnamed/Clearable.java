/*
 * Declares a single no-argument clear() for implementing types to define.
 */
package unnamed;

public interface Clearable {
    void clear();
}
