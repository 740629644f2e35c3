/*
 * Marker interface: a CoroutineJob with no members of its own.
 */
package unnamed;

public interface Subscription extends CoroutineJob {
}
