/*
 * Manages a one-based min-heap of TaskRunner entries ordered by deadline. enqueueTask creates the
 * idle sentinel and starts IdleThread the first time it is called. takeTask hands out the root
 * entry once its deadline has passed.
 */
package unnamed

import java.util.concurrent.TimeUnit

/**
 * 超时队列的取出与入队操作
 */
object TaskRunnerHelper {

  /**
   * 取出已到期的任务；队列为空且空闲超时时返回 idleSentinel，否则等待后返回 null
   */
  @JvmStatic
  @Throws(InterruptedException::class)
  fun takeTask(): TaskRunner? {
    val readyTask = TaskRunner.queue.heap[1]
    return if (readyTask == null) {
      val coordinatorWaitStarted = System.nanoTime()
      TaskRunner.condition.await(TaskRunner.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
      // A null return tells the caller to loop again. This happens when a task arrived or the wait
      // ended before the full idle timeout.
      return if (TaskRunner.queue.heap[1] != null){
        null
      }else if ((System.nanoTime() - coordinatorWaitStarted) < TaskRunner.IDLE_TIMEOUT_NANOS){
        null
      }else{
        TaskRunner.idleSentinel
      }
    } else {
      val delayNanos = readyTask.remainingNanos(System.nanoTime())
      if (delayNanos > 0L) {
        TaskRunner.condition.await(delayNanos, TimeUnit.NANOSECONDS)
        null
      } else {
        TaskRunner.queue.remove(readyTask)
         readyTask.also { it.state = 2 }
      }
    }}

  /**
   * 将任务加入堆队列，必要时启动空闲线程并扩容
   */
  @JvmStatic
  fun enqueueTask(task:TaskRunner) {
    if (TaskRunner.idleSentinel ==null){
      TaskRunner.idleSentinel = TaskRunner()
      TaskRunner.IdleThread().start()
    }
    task.setTimeoutAt()
    val heap = TaskRunner.queue
    // Size grows before it is used as the slot, so the first task goes to index 1, the root.
    heap.size += 1

    val i  = heap.size
    val oldHeap:Array<TaskRunner?>  = heap.heap
    // The array grows when the new index reaches its length. For example, an array of 8 holds
    // indexes 1 to 7, so the eighth task doubles it to 16.
    if (i == oldHeap.size){
      val newHeap = arrayOfNulls<TaskRunner>(oldHeap.size * 2)
      oldHeap.copyInto(newHeap)
      heap.heap = newHeap
    }
    heap.siftUp(task, i)
    // Only a new root changes the earliest deadline a waiter sleeps on.
    if (task.index == 1)  TaskRunner.condition.signal()


  }
}
