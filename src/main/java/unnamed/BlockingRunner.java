/*
 * Runs a coroutine block to completion on the calling thread and parks that thread between
 * wakeups. It picks an event loop and a merged context, depending on whether the given context
 * already holds a ContinuationInterceptor. It then starts a ThreadParkingCoroutine and holds a use
 * count on the loop while it waits. Finally it unwraps the coroutine's final state: the cause of a
 * CompletedExceptionally is rethrown, and any other state is returned. Checked exceptions leave
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class BlockingRunner {
   public static final Object runBlocking(CoroutineContext context, Function2 block) {
      try {
         Thread thread = Thread.currentThread();
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
         CoroutineContext newContext;
         TaskDispatcher eventLoop;
         // With no interceptor supplied, the thread's event loop is added to the context so that
         // it dispatches the coroutine. Otherwise the current thread-local loop, which may be
         // null, is only used for park timing and use counting.
         if (context.get(key) == null) {
            eventLoop = ThreadLocalEventLoop.getEventLoop();
            newContext = CoroutineContextUtils.mergeContexts(EmptyCoroutineContext.INSTANCE, context.plus(eventLoop), true);
            // The default dispatcher is added only when the merged context still has no
            // interceptor.
            if (newContext != DispatcherHolder.defaultDispatcher && newContext.get(key) == null) {
               newContext = newContext.plus(DispatcherHolder.defaultDispatcher);
            }
         } else {
            eventLoop = (TaskDispatcher) ThreadLocalEventLoop.threadLocal.get();
            newContext = CoroutineContextUtils.mergeContexts(EmptyCoroutineContext.INSTANCE, context, true);
            if (newContext != DispatcherHolder.defaultDispatcher && newContext.get(key) == null) {
               newContext = newContext.plus(DispatcherHolder.defaultDispatcher);
            }
         }

         ThreadParkingCoroutine cont = new ThreadParkingCoroutine(newContext, thread, eventLoop);
         cont.start(CoroutineStart.DEFAULT, cont, block);
         TaskDispatcher loop = cont.eventLoop;
         if (loop != null) {
            // The count is raised before the wait loop and lowered in the finally block, so it
            // stays balanced even when an interrupt or error ends the wait.
            loop.incrementUseCount(false);
         }

         // Park the current thread until the coroutine is no longer active.
         try {
            while (true) {
               // An interrupt cancels the coroutine with the same InterruptedException, which is
               // then rethrown to the caller.
               if (Thread.interrupted()) {
                  InterruptedException e = new InterruptedException();
                  cont.cancelCoroutine(e);
                  throw e;
               }

               // With no loop, Long.MAX_VALUE makes the thread park until it is unparked, rather
               // than waking for a scheduled task.
               long parkNanos = loop != null ? loop.getNextTaskTime() : Long.MAX_VALUE;
               if (!(cont.getState() instanceof ActiveStateProvider)) {
                  break;
               }

               LockSupport.parkNanos(cont, parkNanos);
            }
         } finally {
            if (loop != null) {
               loop.decrementUseCount(false);
            }

         }

         Object state = FlowFactory.unboxState(cont.getState());
         CompletedExceptionally failure;
         if (state instanceof CompletedExceptionally) {
            failure = (CompletedExceptionally)state;
         } else {
            failure = null;
         }

         if (failure != null) {
            throw failure.cause;
         } else {
            return state;
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The cast to T is erased, so any Throwable is thrown without being declared. The
    * RuntimeException return type lets callers write "throw sneakyThrow(e)".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
