/*
 * Slot holding at most one pending timeout for an ApiCallSuspendLambda; pendingTime is -1 while
 * the slot is free. allocate refuses a slot that is already claimed, and otherwise copies the
 * source's timeoutAt and lowers its nextTimeout if needed. release frees the slot and returns the
 * continuations waiting on the old time.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingTimeCheck extends LockBase {

    public ResumableCallback owner;

    public long pendingTime = -1;

    @Override
    public final boolean allocate(SlotOwner source) {
        ApiCallSuspendLambda apiCallSuspendLambda = (ApiCallSuspendLambda) source;
        long j2 = this.pendingTime;
        if (j2 >= 0) {
            return false;
        }
        long j3 = apiCallSuspendLambda.timeoutAt;
        if (j3 < apiCallSuspendLambda.nextTimeout) {
            apiCallSuspendLambda.nextTimeout = j3;
        }
        this.pendingTime = j3;
        return true;
    }

    @Override
    public final Continuation[] release(SlotOwner source) {
        ApiCallSuspendLambda apiCallSuspendLambda = (ApiCallSuspendLambda) source;
        long j = this.pendingTime;
        this.pendingTime = -1L;
        this.owner = null;
        return apiCallSuspendLambda.takeContinuations(j);
    }
}
