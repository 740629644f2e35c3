/*
 * Maps a subscription count to pause commands: a positive count emits START, while zero or less
 * yields once via delay(0) and then emits STOP.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun replayStartStop(collector: FlowCollector<PauseMode>, subscriptionCount: Int) {
    if (subscriptionCount > 0) {
        // 有订阅者：激活 Replay 并开始上游收集
        collector.emit(PauseMode.START)
    } else {
        // 无订阅者：停止，等待后重置 Replay 缓存
        delay(0)
        collector.emit(PauseMode.STOP)
        delay(Long.MAX_VALUE)
        collector.emit(PauseMode.STOP_AND_RESET_REPLAY_CACHE)
    }
}
