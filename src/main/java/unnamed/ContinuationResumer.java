/*
 * Resumes a waiting continuation with a job's outcome once the job completes: a failed job resumes
 * it with the failure cause, and any other final state resumes it with that state unboxed.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ContinuationResumer extends JobNode {
    public final JobHandle continuation;

    public ContinuationResumer(JobHandle jobHandle) {
        this.continuation = jobHandle;
    }

    @Override
    public boolean isHandlerAttached() {
        return false;
    }

    @Override
    public void onCompletion(Throwable cause) {
        // The state is read from getJob() when completion is signalled, not when this node is
        // created.
        Object state = getJob().getState();
        if (state instanceof CompletedExceptionally) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((CompletedExceptionally) state).cause)));
        } else {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(Result.constructor_impl(JobSupport.unboxState(state)));
        }
    }
}
