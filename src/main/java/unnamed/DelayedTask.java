/*
 * Keeps a task ordered by nanoTime that can sit in one delayed heap. scheduleLocked inserts it
 * while holding the task's lock and then the heap's lock, and raises its deadline to the heap's
 * time base first. dispose detaches it and marks it finished with StateUtils.EMPTY, so later
 * scheduling returns 2 and setHeap fails. Ordering compares nanoTime differences rather than raw
 * values.
 */
package unnamed;

import kotlin.Unit;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
   public int heapIndex;
   public long nanoTime;
   /**
    * Holds the owning heap, or StateUtils.EMPTY once disposed; it is volatile so getHeap can read
    * it without taking the lock.
    */
   private volatile Object _heap;


   public DelayedTask(long nanoTime) {
      this.nanoTime = nanoTime;
      this.heapIndex = -1;
   }

   public final HeapNode getHeap() {
      Object heap = this._heap;
      HeapNode node = null;
      if(heap instanceof HeapNode) {
         node = (HeapNode)heap;
      }

      return node;
   }

   /**
    * Returns 0 when the task is added, 1 when the scheduler's flag (a volatile Unsafe read) is
    * nonzero, and 2 when the task is already disposed; callers must not take these locks in the
    * reverse order.
    */
   public final int scheduleLocked(long now, DelayedHeap heap, DelayedScheduler scheduler) {
      synchronized(this) {
         if(this._heap == StateUtils.EMPTY) {
            return 2;
         }

         synchronized(heap){
            DelayedTask firstTask = null;
            DelayedTask[] tasks;
            if((tasks = heap.tasks)!=null){
               firstTask = tasks[0];
            }
            if(UnsafeAccess.UNSAFE.getIntVolatile(scheduler, DelayedScheduler.flagOffset) != 0) {
               return 1;
            } else {
               // The time becomes the earlier of now and the head's deadline, then is never below
               // baseNanos, which only moves forward; e.g. now 100, head 80 and base 70 give base
               // 80, and a task due at 50 is pushed to 80.
               long time = now;
               if(firstTask == null) {
                  heap.baseNanos = now;
               } else {
                  if(firstTask.nanoTime - now < 0L) {
                     time = firstTask.nanoTime;
                  }
                  if(time - heap.baseNanos > 0L) {
                     heap.baseNanos = time;
                  } else {
                     time = heap.baseNanos;
                  }
               }
               if(this.nanoTime - time < 0L) {
                  this.nanoTime = time;
               }
               heap.add(this);
               return 0;
            }
         }
      }
   }

   @Override
   public int compareTo(Object other) {
      // The sign of the difference keeps the order across long wraparound: Long.MAX_VALUE minus
      // Long.MIN_VALUE overflows to -1, so MAX sorts first.
      long difference = this.nanoTime - ((DelayedTask)other).nanoTime;
      byte result;
      if(difference > 0L) {
         result = 1;
      } else if(difference < 0L) {
         result = -1;
      } else {
         result = 0;
      }

      return result;
   }

   public final void setHeap(DelayedHeap heap) {
      if(this._heap != StateUtils.EMPTY) {
         this._heap = (Object)heap;
      } else {
         CheckUtils.fail("Failed requirement.");
      }
   }

   @Override
   public void dispose() {
      synchronized(this) {
         Object heap = this._heap;
         if(heap != StateUtils.EMPTY) {
            HeapNode node = heap instanceof DelayedHeap ? (DelayedHeap)heap : null;
            if(node != null) {
               node.remove(this);
            }

            this._heap = (Object)StateUtils.EMPTY;
            Unit unit = Unit.INSTANCE;
            return;
         }
      }

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Delayed[nanos=");
      builder.append(this.nanoTime);
      builder.append(']');
      return builder.toString();
   }
}
