/*
 * Job node that ties a child job to its parent. Cancellation reported by the child is forwarded to
 * the owning job through childCancelled. When this node completes, job2 is told its parent was
 * cancelled.
 */
package unnamed;

public final class ChildHandleNode
extends JobNode
implements ChildHandle {
    public final ChildJob2 job2;

    public ChildHandleNode(ChildJob2 job2) {
        this.job2 = job2;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.getJob().childCancelled(cause);
    }

    @Override
    public final boolean isHandlerAttached() {
        // Always reports a handler as attached.
        return true;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        // Passes the owning job so job2 knows which parent cancelled it.
        this.job2.parentCancelled(this.getJob());
    }
}
