/*
 * Starts coroutines on a scope and runs a block under a changed context. Both builders merge the
 * scope with the given context through vm.b, build the coroutine object, start it with b0 and
 * return it. withContextSuspend runs the block in one of three ways: directly, with a yy0 value
 * swapped in and restored, or through an er coroutine whose int state decides between suspending
 * and returning.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineBuilders {
    fun launchCoroutine(
        coroutineScope: gn,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend gn.() -> Unit
    ): aq {
        val newContext = vm.b(coroutineScope, context)
        val coroutine = aq(newContext, true)
        // The start mode is always DEFAULT here; only asyncCoroutine lets the caller choose it.
        coroutine.b0(`in`.DEFAULT, coroutine, block)
        return coroutine
    }

    fun asyncCoroutine(
        coroutineScope: gn,
        context: CoroutineContext = EmptyCoroutineContext,
        start: `in` = `in`.DEFAULT,
        block: suspend gn.() -> Any?
    ): mv0 {
        val newContext = vm.b(coroutineScope, context)
        // LAZY builds a z60 that keeps the block itself; any other mode builds an mv0. Both are
        // then started with the same mode.
        val coroutine = if (start == `in`.LAZY) z60(newContext, block)
        else mv0(newContext, true)
        coroutine.b0(start, coroutine, block)
        return coroutine
    }

    suspend fun <T> withContextSuspend(context: CoroutineContext, block: suspend gn.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            // compute the new context
            val oldContext = uCont.context
            // When folding the given context from false with nk(10) yields false, plus lays it
            // over the old context; otherwise vm.a combines the two with flag false.
            val newContext = if (!context.fold(false, nk(10))) oldContext.plus(context)
            else vm.a(oldContext, context, false)
            k50.c(newContext)
            // always check for cancellation of new context
            // FAST PATH #1 -- new context is the same as the old one
            if (newContext === oldContext) {
                val coroutine = dp0(uCont, newContext)
                // Whatever as0.d returns, including COROUTINE_SUSPENDED, is returned unchanged as
                // this call's result.
                return@suspendCoroutineUninterceptedOrReturn as0.d(coroutine, coroutine, block)
            }
            // FAST PATH #2 -- the new dispatcher is the same as the old one (something else changed)
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                val coroutine = r11(uCont, newContext)
                val coroutineContext = coroutine.c
                val oldCompletion = yy0.c(coroutineContext, null)
                try {
                    return@suspendCoroutineUninterceptedOrReturn as0.d(coroutine, coroutine, block)
                } finally {
                    // This runs in finally, so the value that yy0.c replaced is put back even when
                    // the block throws.
                    yy0.a(coroutineContext, oldCompletion)
                }
            }
            // SLOW PATH -- use new dispatcher
            val coroutine = er(uCont, newContext)
            dd.a(block, coroutine, coroutine)
            // try to suspend: state 0 -> 1 means suspended, state 2 means already resumed
            do {
                val unsafe = w5.a
                val offset = er.e
                // The loop leaves only by a successful swap from 0 to 1 or by one of the two
                // returns below.
                val state = unsafe.getIntVolatile(coroutine, offset)
                if (state != 0) {
                    if (state == 2) {
                        val result = jp.y(coroutine.G())
                        if (result is cj) {
                            throw result.a
                        }
                        return@suspendCoroutineUninterceptedOrReturn result
                    }
                    j31.r("Already suspended")
                    return@suspendCoroutineUninterceptedOrReturn null
                }
            } while (!unsafe.compareAndSwapInt(coroutine, offset, 0, 1))
            COROUTINE_SUSPENDED
        }
}
