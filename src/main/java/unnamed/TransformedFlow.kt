/*
 * Wraps a source with a transform and a predicate. Each collect creates a new holder set to
 * FlowFactory.NO_VALUE and collects the source through a CollectFlowCollector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TransformedFlow(
  @JvmField val source: ky,
  @JvmField val transform: (Any?) -> Any?,
  @JvmField val predicate: (Any?, Any?) -> Any?,
) : ky {
  override suspend fun collect(collector: ly) {
    // The holder is local to each collect call, so separate collections share no state.
    val src = Ref.ObjectRef<Any?>()
    src.element = FlowFactory.NO_VALUE
    source.collect(CollectFlowCollector(this, src, collector))
  }
}
