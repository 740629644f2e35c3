/*
 * Interface extending xs0 that adds one getter returning an untyped Object.
 */
package unnamed;

public interface ValueHolder extends xs0 {
    Object getValue();
}
