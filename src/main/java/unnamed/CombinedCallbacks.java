/*
 * Interface that merges ValueHolder and SharedEmitter and declares no members of its own.
 */
package unnamed;

public interface CombinedCallbacks extends ValueHolder, SharedEmitter {
}
