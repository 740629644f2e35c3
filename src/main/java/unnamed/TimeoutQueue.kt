/*
 * A binary min-heap of tasks ordered by timeoutAt, stored 1-based in heap: slot 0 stays unused,
 * the children of slot i are at 2i and 2i+1, and size is the last used slot. Each task keeps its
 * own slot in index so it can be removed in place, with -1 meaning it is not queued. siftUp places
 * a task by moving later parents down. remove fills the vacated slot with the last element and
 * moves it down or up. Times are compared by subtraction, not directly.
 */
package unnamed

internal class TimeoutQueue {
    var size = 0

    var heap = arrayOfNulls<Task>(8)

    fun siftUp(task: Task, index: Int) {
        var current = index
        while (current shr 1 != 0) {
            val parent = current shr 1
            val parentTask = heap[parent]!!
            if (task.timeoutAt - parentTask.timeoutAt >= 0L) {
                break
            }
            parentTask.index = current
            heap[current] = parentTask
            current = parent
        }
        heap[current] = task
        task.index = current
    }

    fun remove(task: Task) {
        var index = task.index
        require(index != -1)

        val lastUp = heap[size]!!
        task.index = -1
        heap[size] = null
        --size
        if (task !== lastUp) {
            // Example: removing a task with timeoutAt 10 when the last element has 15 gives diff
            // 5, so the last element sinks; with 5 it would rise, and with 10 it drops straight
            // into the slot.
            val diff = lastUp.timeoutAt - task.timeoutAt
            if (diff == 0L) {
                heap[index] = lastUp
                lastUp.index = index
            } else {
                if (diff > 0L) {
                    // Move the last element down until both children are not earlier
                    while (true) {
                        val leftIndex = index shl 1
                        val rightIndex = leftIndex + 1
                        val child: Task
                        if (rightIndex <= size) {
                            val left = heap[leftIndex]!!
                            val right = heap[rightIndex]!!
                            child = if (left.timeoutAt - right.timeoutAt >= 0L) right else left
                        } else if (leftIndex > size) {
                            break
                        } else {
                            child = heap[leftIndex]!!
                        }
                        if (lastUp.timeoutAt - child.timeoutAt <= 0L) {
                            break
                        }
                        val childIndex = child.index
                        child.index = index
                        heap[index] = child
                        index = childIndex
                    }
                    heap[index] = lastUp
                    lastUp.index = index
                } else {
                    siftUp(lastUp, index)
                }
            }
        }
    }
}
