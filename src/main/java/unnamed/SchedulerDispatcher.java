/*
 * Coroutine dispatcher that owns its own TaskScheduler and hands every task to it. dispatch and
 * dispatchYield differ only in the flag value they pass to TaskScheduler.dispatch. The no-argument
 * constructor takes pool sizes and keep-alive from SchedulerConfig, and close shuts the owned
 * scheduler down.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class SchedulerDispatcher extends CloseableDispatcher {

    public final TaskScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String name, long idleKeepAlive) {
        this.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, name, idleKeepAlive);
    }

    public SchedulerDispatcher() {
        this(SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, "CoroutineScheduler", SchedulerConfig.idleKeepAlive);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatch(this.scheduler, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatch(this.scheduler, runnable, 2);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }
}
