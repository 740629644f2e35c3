/*
 * Emits transform(value) to this collector, suspending while the transform runs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectTransform(value: Any?, transform: suspend (Any?) -> Any?) {
    emit(transform(value))
}
