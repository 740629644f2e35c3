/*
 * Base node for handlers attached to a job: each node links to its JobCore through the lateinit
 * job field, which must be set before getParent, dispose or toString run. Disposal works lock-free
 * with compare-and-swap on either the job's state or the node's next link. Subclasses report
 * through isHandlerAttached and onCompletion. The node always reports itself active, with no
 * scope.
 */
package unnamed

abstract class JobNode : LinkedListNode(), Disposable, ActiveStateProvider {

    lateinit var job: JobCore

    override val isActive: Boolean
        get() = true

    override val scope: Snapshot2?
        get() = null

    open fun getParent(): CoroutineJob {
        return job
    }

    /**
     * Loops until one path finishes. If the job state is this node, it is swapped for the empty
     * state. If the state is a list (a non-null scope), the successor link is replaced by its
     * removed marker. Any other state returns without change.
     */
    override fun dispose() {
        val q = job
        while (true) {
            val head = q.currentState()
            if (head !is JobNode) {
                // the job holds a node list: mark this node's successor as removed
                if (head is ActiveStateProvider && head.scope != null) {
                    while (true) {
                        // Returns without change when the successor is already a removed marker,
                        // or when it is this node itself.
                        val n = next()
                        if (n is RemovedNode) {
                            return
                        }
                        if (n === this) {
                            return
                        }
                        val outer = n as LinkedListNode
                        val outerC = LinkedListNode.removedOffset
                        // The marker is cached in the successor's removed field, so repeated
                        // attempts reuse one RemovedNode.
                        var resolvedInner = UnsafeHolder.unsafe.getObjectVolatile(outer, outerC) as RemovedNode?
                        if (resolvedInner == null) {
                            resolvedInner = RemovedNode(outer)
                            UnsafeHolder.unsafe.putObjectVolatile(outer, outerC, resolvedInner)
                        }
                        // swap the successor for its removed marker; retry while the successor is unchanged
                        do {
                            if (UnsafeHolder.unsafe.compareAndSwapObject(this, LinkedListNode.nextOffset, n, resolvedInner)) {
                                outer.finishRemove()
                                return
                            }
                        } while (UnsafeHolder.unsafe.getObjectVolatile(this, LinkedListNode.nextOffset) === n)
                    }
                }
                return
            }
            if (head !== this) {
                return
            }
            // the job's state is this node itself: replace it with the empty state
            val expectedHead = head
            val empty = FlowFactory.emptyState
            do {
                // If the state changed to another value, the outer loop reads it again and picks a
                // path anew.
                if (UnsafeHolder.unsafe.compareAndSwapObject(q, JobCore.stateOffset, expectedHead, empty)) {
                    return
                }
            } while (UnsafeHolder.unsafe.getObjectVolatile(q, JobCore.stateOffset) === expectedHead)
        }
    }

    override fun toString(): String {
        // Yields text shaped like SimpleName@hex[job@hex].
        return javaClass.getSimpleName() + "@" + FlowFactory.hexAddress(this) + "[job@" + FlowFactory.hexAddress(job) + "]"
    }

    abstract fun isHandlerAttached(): Boolean

    abstract fun onCompletion(cause: Throwable?)
}
