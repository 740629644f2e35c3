/*
 * Singleton dispatcher reported as Dispatchers.IO that runs tasks on the scheduler of
 * DefaultDispatcher.INSTANCE rather than on a pool of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Differs from dispatchYield only in the last boolean, which dispatchYield sets to true.
        DefaultDispatcher.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i, String str) {
        ClickModifierKt.checkParallelism(i);
        // After checkParallelism validates the count, a request at or above
        // SchedulerConfig.maxParallelism returns this dispatcher, wrapped in
        // NamedDispatcherWrapper only when a name is given; smaller requests go to the base class.
        if (i >= SchedulerConfig.maxParallelism) {
            return str != null ? new NamedDispatcherWrapper(this, str) : this;
        }
        return super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
