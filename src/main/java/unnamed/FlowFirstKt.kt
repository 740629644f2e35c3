/*
 * Returns the first element a flow emits. Each function hands the flow a collector that writes the
 * element into a shared Ref and then stops collection by throwing AbortEmitException. The function
 * catches only the exception owned by its own collector and rethrows any other one. first and
 * firstMatching seed the Ref with the NO_VALUE sentinel, so an emitted null is still told apart
 * from an empty flow.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref

suspend fun first(flow: Flow<Any?>): Any? {
    val sentinel = FlowFactory.NO_VALUE
    val result = Ref.ObjectRef<Any?>()
    result.element = sentinel
    val collector = FlowCollectorAdapter(1, result)
    try {
        flow.collect(collector)
    } catch (e: AbortEmitException) {
        // An abort from another collector, such as an outer first call on an enclosing flow, must
        // keep propagating.
        if (e.owner != collector) throw e
    }
    val element = result.element
    if (element != sentinel) return element
    else {
        ThrowingInsetsListener.throwNoSuchElementMessage("Expected at least one element")
        return null
    }
}

suspend fun firstMatching(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? {
    val sentinel = FlowFactory.NO_VALUE
    val result = Ref.ObjectRef<Any?>()
    result.element = sentinel
    val collector = ChannelFlow3(predicate, result, 0)
    try {
        flow.collect(collector)
    } catch (e: AbortEmitException) {
        if (e.owner != collector) throw e
    }
    val element = result.element
    return if (element != sentinel) element
    else
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
}

suspend fun firstOrNull(flow: CollectableFlow<Any?>, predicate: SuspendPredicate?): Any? {
    val result = Ref.ObjectRef<Any?>()
    // The Ref starts as null, so no match and a matching null element both give null.
    val collector = ChannelFlow3(predicate, result, 1)
    try {
        flow.collect(collector)
    } catch (e: AbortEmitException) {
        if (e.owner != collector) throw e
    }
    return result.element
}
