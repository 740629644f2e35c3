/*
 * Wraps a continuation so that resuming it first puts back a thread context saved for the current
 * thread, then runs the delegate inside the delegate's own context. The constructor adds
 * ProbeKey.INSTANCE to the context when it is missing. Unless the delegate's interceptor is a
 * BaseDispatcher, it also records the context and the value from updateThreadContext2 in
 * contextHolder. resumeWithResult consumes that record, and clearThreadLocal on the completion
 * returned by UndispatchedSupport.updateCompletion decides whether the outer resume restores the
 * context itself.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ScopedContinuation extends CoroutineOwner {
    /**
     * Becomes true on the first setThreadLocalContext and stays true, since nothing in this class
     * resets it. It tells a holder emptied after use apart from one that was never filled.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<Pair<CoroutineContext, Object>> contextHolder = new ThreadLocal<>();

    public ScopedContinuation(final Continuation continuation, final CoroutineContext coroutineContext) {
        super(continuation, (coroutineContext.get(ProbeKey.INSTANCE) == null) ? coroutineContext.plus(ProbeKey.INSTANCE) : coroutineContext);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key_2) instanceof BaseDispatcher)) {
            // The value returned by updating is passed straight to restore, which leaves the
            // thread as it was while keeping that value for the later resume.
            final Object oldValue = ThreadContextUtils.updateThreadContext2(coroutineContext, null);
            ThreadContextUtils.restoreThreadContext2(coroutineContext, oldValue);
            this.setThreadLocalContext(coroutineContext, oldValue);
        }
    }

    // Returns false only when a saved context was set and has already been consumed
    public final boolean clearThreadLocal() {
        final boolean consumed = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !consumed;
    }

    public final void setThreadLocalContext(final CoroutineContext coroutineContext, final Object o) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new Pair<>(coroutineContext, o));
    }

    @Override
    public final void resumeWithResult(final Object o) {
        if (this.threadLocalIsSet) {
            final Pair<CoroutineContext, Object> pair = this.contextHolder.get();
            if (pair != null) {
                ThreadContextUtils.restoreThreadContext2(pair.component1(), pair.component2());
            }
            this.contextHolder.remove();
        }
        final Object result = ResultRecovery.recover(o);
        final Continuation continuation = this.continuation;
        final CoroutineContext context = continuation.getContext();
        ScopedContinuation undispatched = null;
        final Object oldValue = ThreadContextUtils.updateThreadContext2(context, null);
        if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
            undispatched = UndispatchedSupport.updateCompletion(continuation, context, oldValue);
        }
        try {
            this.continuation.resumeWith(result);
        } catch (Throwable thrown) {
            // Restoring is skipped only when clearThreadLocal answers false, the same test used
            // after a normal return below, so both paths follow one rule before the exception is
            // rethrown.
            if (undispatched == null || undispatched.clearThreadLocal()) {
                ThreadContextUtils.restoreThreadContext2(context, oldValue);
            }
            throw thrown;
        }
        if (undispatched != null && !undispatched.clearThreadLocal()) {
            return;
        }
        ThreadContextUtils.restoreThreadContext2(context, oldValue);
    }
}
