/*
 * Resumes a wrapped continuation. run takes the subclass's state through takeState and decides
 * between cancellation, failure and success. It then calls resumeWith on the inner continuation
 * while that continuation's thread context is installed. getDelegate must return a
 * ResumableContinuation, and subclasses may override how state maps to a result or to
 * cancellation. Any throwable escaping run, including one from resumeWith, goes to
 * handleFatalException and does not propagate.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask extends QueuedTask {
   /**
    * Only modes 1 and 2 make run check the job before resuming with a successful state.
    */
   public int resumeMode;


   public DispatchedTask(int resumeMode) {
      this.resumeMode = resumeMode;
   }

   public abstract Continuation getDelegate();

   /**
    * Returns the cause only when the state is a FailedResult; any other state, including null,
    * counts as success.
    */
   public Throwable getExceptionalResult(Object state) {
      FailedResult failed;
      if(state instanceof FailedResult) {
         failed = (FailedResult)state;
      } else {
         failed = null;
      }

      Throwable cause;
      if(failed != null) {
         cause = failed.cause;
      } else {
         cause = null;
      }

      return cause;
   }

   public Object getSuccessfulResult(Object state) {
      return state;
   }

   /**
    * The throwable is wrapped in a FatalCoroutineError and reported through the exception handling
    * of the delegate's context.
    */
   public final void handleFatalException(Throwable exception) {
      FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
      CoroutineExceptions.handleCoroutineException(this.getDelegate().getContext(), (Throwable)error);
   }

   public void onCancellation(CancellationException exception) {
   }

   public abstract Object takeState();

   @Override
   public final void run() {
      try {
         Continuation delegate = this.getDelegate();
         ResumableContinuation dispatched = (ResumableContinuation)delegate;
         Continuation continuation = dispatched.continuation;
         Object value = dispatched.value;
         CoroutineContext context = continuation.getContext();
         // The returned old value must be passed back to restoreThreadContext2; when it is not
         // noThreadElements, a caller probe is looked up, and restoration is then skipped if
         // clearThreadLocal returns false.
         Object oldValue = ThreadContextUtils.updateThreadContext2(context, value);
         MultiPurposeListener noThreadElements = ThreadContextUtils.noThreadElements;
         ThreadLocalContinuation undispatched = null;
         if(oldValue != noThreadElements) {
            undispatched = CoroutineContextUtils.findCallerProbe(continuation, context, oldValue);
         }

         try {
            CoroutineContext jobContext = continuation.getContext();
            Object state = this.takeState();
            Throwable cause = this.getExceptionalResult(state);
            Object job = null;
            // A failed state is resumed with its cause even in cancellable modes, because the job
            // is fetched only when cause is null.
            if(cause == null) {
               int mode = this.resumeMode;
               boolean cancellable;
               if(mode == 1 || mode == 2) {
                  cancellable = true;
               } else {
                  cancellable = false;
               }

               if(cancellable) {
                  job = jobContext.get(JobKey.INSTANCE);
               }
            }

            // An inactive job overrides a successful state: onCancellation runs first, then the
            // continuation resumes with the job's cancellation exception.
            if(job != null && !((CoroutineJob)job).isActive()) {
               CancellationException cancellation = ((CoroutineJob)job).getCancellationException();
               this.onCancellation(cancellation);
               continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure((Throwable)cancellation)));
            } else if(cause != null) {
               continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(cause)));
            } else {
               continuation.resumeWith(Result.constructor_impl(this.getSuccessfulResult(state)));
            }

            Unit unit = Unit.INSTANCE;
         } catch (Throwable failure) {
            // The context is restored before rethrowing, so the outer catch reports the failure
            // after the thread's previous context is back.
            if(undispatched == null || undispatched.clearThreadLocal()) {
               ThreadContextUtils.restoreThreadContext2(context, oldValue);
            }
            throw failure;
         }

         if(undispatched == null || undispatched.clearThreadLocal()) {
            ThreadContextUtils.restoreThreadContext2(context, oldValue);
         }
      } catch (Throwable exception) {
         this.handleFatalException(exception);
      }

   }
}
