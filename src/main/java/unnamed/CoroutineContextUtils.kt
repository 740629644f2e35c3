/*
 * Combines coroutine contexts and finds a caller frame that should receive a context.
 * mergeContexts feeds createCoroutineContext, which adds the default dispatcher when no
 * interceptor is present. findCallerProbe stands apart: it walks caller frames only when the
 * context carries a ProbeKey element.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

private val EMPTY_MODE_ADD: (CoroutineContext, CoroutineContext) -> CoroutineContext = { acc, e -> acc + e }
private val STRICT_MODE_ADD: (CoroutineContext, CoroutineContext) -> CoroutineContext = { acc, e -> acc + e }

/**
 * Merges two coroutine contexts, refolding them when either holds a [PropagateInputs] element.
 */
fun CoroutineContext.mergeContexts(
    context: CoroutineContext,
    isEmpty: Boolean
): CoroutineContext {
    val hasPropagateInputs = fold(false) { acc, e -> acc || e is PropagateInputs }
    val appendHasPropagateInputs = context.fold(false) { acc, e -> acc || e is PropagateInputs }
    // With no PropagateInputs on either side, plain plus applies, so keys in context replace
    // matching keys in the receiver.
    if (!hasPropagateInputs && !appendHasPropagateInputs) {
        return this + context
    }
    var leftover = context
    // Rebuilds the receiver element by element from EmptyCoroutineContext. The leftover is
    // refolded the same way only when it holds PropagateInputs, and it is added last so its keys
    // win.
    val folded = fold<CoroutineContext>(EmptyCoroutineContext, STRICT_MODE_ADD)
    if (appendHasPropagateInputs) {
        leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext, EMPTY_MODE_ADD)
    }
    return folded + leftover
}

/**
 * Creates a coroutine context with a default dispatcher if needed.
 */
fun createCoroutineContext(
    scope: CoroutineScope,
    context: CoroutineContext
): CoroutineContext {
    val ctx = scope.coroutineContext.mergeContexts(context, true)
    val defaultDispatcher = DispatcherHolder.dispatcher
    // For example, a scope holding only a Job, merged with an empty context, gets the default
    // dispatcher appended; an existing interceptor is kept.
    return if (ctx != defaultDispatcher && ctx[ContinuationInterceptor] == null)
        ctx + defaultDispatcher
    else ctx
}

/**
 * Walks up the caller frames to the nearest [ScopedContinuation] and hands it the context and result.
 */
fun Continuation<*>.findCallerProbe(
    context: CoroutineContext,
    result: Any?
): ScopedContinuation? {
    if (this !is CoroutineStackFrame) return null
    if (context[ProbeKey.key] == null) return null
    var frame: CoroutineStackFrame = this
    var scoped: ScopedContinuation? = null
    // Stops at a ProbeTerminator, at the top of the chain, or at the first ScopedContinuation
    // above the starting frame. The starting frame itself is never matched.
    while (frame !is ProbeTerminator) {
        frame = frame.callerFrame ?: break
        if (frame is ScopedContinuation) {
            scoped = frame
            break
        }
    }
    scoped?.setThreadLocalContext(context, result)
    return scoped
}
