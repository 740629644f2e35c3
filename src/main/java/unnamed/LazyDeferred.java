/*
 * Coroutine whose body is created in the constructor but does not begin until S runs.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class LazyDeferred extends mv0 {
    public final Continuation uCont;

    public LazyDeferred(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        // The continuation is created unintercepted, with this object as both receiver and
        // completion, so the block has not run yet when the constructor returns.
        this.uCont = IntrinsicsKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void S() {
        // Intercepts the continuation so it resumes through the context's dispatcher, then resumes
        // it with Unit to begin the body. If that throws, this object is completed with the
        // failure and the same error is rethrown to the caller.
        Continuation continuation = this.uCont;
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            FlowFactory.resumeWithResult(Result.constructor_impl(Unit.INSTANCE), intercepted);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
            throw error;
        }
    }
}
