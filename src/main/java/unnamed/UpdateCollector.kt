/*
 * Collects owner.d with a CancelAndLaunchCollector that shares a fresh ObjectRef, the given scope,
 * the owner and the downstream flow collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpdateCollector(
    private val owner: hf,
    private val flow: FlowCollector<Any?>,
) {
    suspend fun collectUpdates(value: CoroutineScope) {
        val ref = Ref.ObjectRef<Any>()
        CancelAndLaunchCollector(ref, value, owner, flow).also { owner.d.collect(it) }
    }
}
