package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the timeout clause's `register`: completes the select at once when the
 * timeout is not positive, otherwise schedules the timeout on the select's context.
 */
class RegisterFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clause = p1 as TimeoutClause
        val select = p2 as SelectSession
        val timeMillis = clause.timeMillis
        // A zero or negative timeout completes the select immediately with Unit.
        if (timeMillis <= 0L) {
            select.result = Unit
        } else {
            val onTimeout = TaskRunnable(8, select, clause)
            val context = select.context
            // The handle is stored on the select so the scheduled timeout can later be disposed.
            select.disposableHandle = delayOf(context).scheduleTimeout(timeMillis, onTimeout, context)
        }
        return Unit
    }

    companion object {
        /**
         * There is a single shared reference. Arity 3 matches invoke, whose third argument is
         * ignored.
         */
        @JvmField
        val INSTANCE = RegisterFunctionRef(
            3, TimeoutClause::class.java, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0,
        )
    }
}
