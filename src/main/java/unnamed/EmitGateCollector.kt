package unnamed

import kotlin.jvm.internal.Ref

/**
 * 丢弃流开头满足谓词的项；遇到第一个不满足谓词的项后，
 * 将它及所有后续项直接转发给下游（不再检查谓词）。
 *
 * @param emitted 已放行第一项的标志
 * @param downstream 实际下游收集器
 * @param predicate 挂起式谓词
 */
class EmitGateCollector(
    @JvmField val emitted: Ref.BooleanRef,
    @JvmField val downstream: ly,
    @JvmField val predicate: su0
) : ly {
    override suspend fun emit(value: Any?) {
        if (emitted.element) {
            // 已放行，后续项直接转发
            downstream.emit(value)
            return
        }

        // Items are dropped only until the first one fails the predicate. After that, later items
        // are forwarded even if they would pass it.
        if (predicate.invoke(value) as Boolean) {
            // 仍满足谓词，丢弃
            return
        }

        // 第一个不满足谓词的项：标记已放行并转发
        emitted.element = true
        downstream.emit(value)
    }
}
