/*
 * Marker interface that adds nothing to CoroutineJob.
 */
package unnamed;

public interface ChildJob extends CoroutineJob {
}
