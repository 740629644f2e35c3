/*
 * Completion handler that, when one child finishes, hands the parent's continuation to the next
 * child after it, or completes the owner if no child takes it. The owner, holder, child and state
 * are fixed at construction and passed into ChildJob2's methods.
 */
package unnamed;

public final class CancellableContinuationHandler extends CompletionNode {
    public final ContinuationHolder continuation;
    public final ChildNode child;
    public final ChildJob2 owner;
    public final Object state;

    public CancellableContinuationHandler(ChildJob2 childJob, ContinuationHolder continuationHolder, ChildNode childNode, Object obj) {
        this.owner = childJob;
        this.continuation = continuationHolder;
        this.child = childNode;
        this.state = obj;
    }

    /**
     * A child counts only if tryResumeChild accepts it. After a failed first attempt, a
     * LevelHolder(2) is added to the holder's list before looking again, and only a second failure
     * makes the owner complete with its final state.
     */
    @Override
    public final void onCompletion(Throwable th) {
        ChildJob2 childJob = this.owner;
        ChildNode child = this.child;
        ContinuationHolder continuationHolder = this.continuation;
        Object obj = this.state;
        ChildNode nextChild = ChildJob2.nextChild(child);
        if (nextChild == null || !childJob.tryResumeChild(continuationHolder, nextChild, obj)) {
            continuationHolder.list.add(new LevelHolder(2), 2);
            // retry once more after the list has been updated
            ChildNode retryChild = ChildJob2.nextChild(child);
            if (retryChild == null || !childJob.tryResumeChild(continuationHolder, retryChild, obj)) {
                childJob.completeWith(childJob.finalStateOf(continuationHolder, obj));
                return;
            }
        }
    }

    @Override
    public final boolean isHandlerAttached() {
        return false;
    }
}
