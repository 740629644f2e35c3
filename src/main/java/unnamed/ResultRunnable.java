/*
 * Delivers a loading result to a task's callback as a Runnable. Mode 0 calls onSuccess and any
 * other mode calls onError, and in both cases onFinish follows.
 */
package unnamed;

public final class ResultRunnable  implements Runnable{
    public final int type;

    public ResultRunnable(LoadingTask loadingTask, CallbackResult callbackResult, int type) {
        this.type = type;
        this.target = loadingTask;
        this.result = callbackResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LoadingTask loadingTask = this.target;
                // The callback is read from the task when run executes, not when the runnable is
                // built, so whichever callback is present then receives both calls.
                LoadCallback loadCallback = loadingTask.callback;
                loadCallback.onSuccess(this.result);
                loadingTask.callback.onFinish();
                return;
            default:
                LoadingTask loadingTask2 = this.target;
                LoadCallback loadCallback2 = loadingTask2.callback;
                loadCallback2.onError(this.result);
                loadingTask2.callback.onFinish();
                return;
        }
    }
    public final LoadingTask target;
    public final CallbackResult result;

}
