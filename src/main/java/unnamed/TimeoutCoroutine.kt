/*
 * A coroutine owner that, when run as a Runnable, checks its continuation and cancels itself,
 * naming the timeout.
 */
package unnamed

import kotlin.coroutines.Continuation

class TimeoutCoroutine(
    @JvmField val timeMillis: Long,
    uCont: Continuation<Any?>,
) : CoroutineOwner(uCont, uCont.context), Runnable {
    override fun run() {
        CoroutineChecks.check(uCont)
        // schedule cancellation of this coroutine on time
        cancelWith(CoroutineCancellation(
            "Timed out waiting for $timeMillis ms",
            this
        ))
    }

    /**
     * For timeMillis 500 this appends "(timeMillis=500)" to the parent description.
     */
    override fun describe(): String = "${super.describe()}(timeMillis=$timeMillis)"
}
