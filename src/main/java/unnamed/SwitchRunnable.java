/*
 * One Runnable class that stands for thirteen posted tasks, chosen by kind: setting layout params,
 * removing text-field watchers or syncing popup state, starting a load with an optional cached
 * result, resuming callbacks with Unit, draining a dispatcher queue in batches, reporting upload
 * progress, and stepping a swipe-dismiss settle animation. target and payload are untyped, so each
 * kind relies on its creator storing the right types in the right slots; a mismatch fails with
 * ClassCastException only when run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    /**
     * Not final because kind 6 overwrites it with each task taken from the queue, so a re-dispatch
     * continues from the next task.
     */
    public Object target;
    public final Object payload;

    public SwitchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 12;
        this.payload = swipeDismissBehavior;
        this.target = view;
    }

    /**
     * Payload comes before target here, the reverse of the three-argument constructor.
     */
    public SwitchRunnable(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((View) this.target).setLayoutParams((ViewGroup.LayoutParams) this.payload);
                return;
            // Kinds 1, 3 and 9 each detach a watcher from the target field, read from a different
            // delegate type inside the EndIconListener.
            case 1:
                ((EditText) this.target).removeTextChangedListener(((TextWatcherDelegate) ((EndIconListener) this.payload).delegate).textWatcher);
                return;
            case 2:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.target;
                boolean isPopupShowing = autoCompleteTextView.isPopupShowing();
                // Popup visibility is read when the task runs, not when it was created, then
                // handed to the bv delegate's e and stored in its i.
                bv dropdownMenuEndIconDelegate = (bv) ((DropdownTextWatcher) this.payload).delegate;
                dropdownMenuEndIconDelegate.e(isPopupShowing);
                dropdownMenuEndIconDelegate.i = isPopupShowing;
                return;
            case 3:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((bv) ((EndIconListener) this.payload).delegate).d);
                return;
            case 4:
                LoadingTask loadingTask = (LoadingTask) this.payload;
                // onStart always comes first; if prepareCall throws, onError receives a failure
                // result and no request is sent.
                loadingTask.callback.onStart(loadingTask.request);
                try {
                    loadingTask.prepareCall();
                } catch (Throwable th) {
                    loadingTask.callback.onError(ErrorResult4.failure(loadingTask.call, null, th));
                    return;
                }
                yb cacheEntity = (yb) this.target;
                // A cached entry is reported first, and the network request still runs after it.
                if (cacheEntity != null) {
                    loadingTask.callback.onCacheSuccess(ErrorResult4.success(cacheEntity.d, loadingTask.call, null));
                }
                loadingTask.executeRequest();
                return;
            case 5:
                ((ResumableCallback) this.target).resumeIn((CallbackHost) this.payload, Unit.INSTANCE);
                return;
            case 6:
                QueuedDispatcher queuedDispatcher = (QueuedDispatcher) this.payload;
                BaseDispatcher baseDispatcher = queuedDispatcher.dispatcher;
                int i = 0;
                // after 16 tasks, hand the work back to the dispatcher if it needs dispatching
                do {
                    // A throwing task is reported through handleCoroutineException, so the rest of
                    // the queue still runs.
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th2) {
                        CoroutineExceptions.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    Runnable runnable = queuedDispatcher.nextTask();
                    // An empty queue ends the drain without re-dispatching.
                    if (runnable == null) {
                        return;
                    }
                    this.target = runnable;
                } while (++i < 16 || !baseDispatcher.isDispatchNeeded(queuedDispatcher));
                baseDispatcher.dispatch(queuedDispatcher, this);
                return;
            case 7:
                LoadingTask loadingTask2 = (LoadingTask) this.payload;
                loadingTask2.callback.onStart(loadingTask2.request);
                try {
                    loadingTask2.prepareCall();
                } catch (Throwable th3) {
                    loadingTask2.callback.onError(ErrorResult4.failure(loadingTask2.call, null, th3));
                    return;
                }
                yb cacheEntity2 = (yb) this.target;
                // Unlike kind 4, a cache hit finishes the task with onCacheSuccess then onFinish
                // and sends no request; only a miss executes.
                if (cacheEntity2 != null) {
                    loadingTask2.callback.onCacheSuccess(ErrorResult4.success(cacheEntity2.d, loadingTask2.call, null));
                    loadingTask2.callback.onFinish();
                } else {
                    loadingTask2.executeRequest();
                }
                return;
            case 8:
                ((mq0) this.target).g((SelectTarget) this.payload, Unit.INSTANCE);
                return;
            case 9:
                ((EditText) this.target).removeTextChangedListener(((dj0) ((EndIconListener) this.payload).delegate).d);
                return;
            case 10:
                // With no callback on the body, the progress update is dropped.
                w absCallback = ((RequestBody2) this.payload).callback;
                if (absCallback != null) {
                    absCallback.uploadProgress((ProgressSpeedTracker) this.target);
                    return;
                }
                return;
            // Like kind 5, but the callback sits in payload and the resume target in target.
            case 11:
                ((ResumableCallback) this.payload).resumeIn((ResumeTarget) this.target, Unit.INSTANCE);
                return;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.payload;
                ViewDragHelper viewDragHelper = swipeDismissBehavior.viewDragHelper;
                // While the drag helper reports more settling to do, this runnable reposts itself
                // for the next animation frame; a null helper ends it.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation((View) this.target, this);
                    return;
                }
                return;
        }
    }

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }
}
