/*
 * Process-wide default coroutine dispatcher: a single instance sized from SchedulerConfig that
 * refuses to be closed and skips parallelism limits that could not restrict it.
 */
package unnamed;

public final class DefaultDispatcher
extends SchedulerDispatcher {
    /**
     * Created once in the static block from the core and max pool sizes, the scheduler name and
     * the idle keep-alive time.
     */
    public static final DefaultDispatcher INSTANCE;

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public BaseDispatcher limitedParallelism(int n, String string) {
        // Checks n first, ahead of either branch.
        DispatcherChecks.checkParallelism(n);
        // A limit at or above the core pool size cannot restrict this dispatcher. With a core size
        // of 8, n of 8 or 12 returns this, or a named LimitedDispatcher wrapper when a name is
        // given, while n of 4 goes to the parent's limiting.
        if (n >= SchedulerConfig.corePoolSize) {
            return string != null ? new LimitedDispatcher(this, string) : this;
        }
        return super.limitedParallelism(n, string);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }

    public DefaultDispatcher(int n, int n2, String string, long l) {
        super(n, n2, string, l);
    }

    static {
        INSTANCE = new DefaultDispatcher(SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, SchedulerConfig.schedulerName, SchedulerConfig.idleWorkerKeepAliveNs);
    }
}
