/*
 * A Runnable that delivers a stored result to a LoadingTask's callback: as success in mode 0 and
 * as an error in any other mode, followed in both cases by onFinish.
 */
package unnamed;

public final class ResultCallbackRunnable implements Runnable {
    public final int mode;
    public final LoadingTask owner;
    public final ErrorResult4 result;

    public ResultCallbackRunnable(LoadingTask owner, ErrorResult4 result, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ErrorResult4 taskResult = this.result;
        LoadingTask task = this.owner;
        switch (mode) {
            case 0:
                // onFinish comes after the outcome call, so the callback has the result before it
                // is told the task finished.
                task.callback.onSuccess(taskResult);
                task.callback.onFinish();
                break;
            default:
                task.callback.onError(taskResult);
                task.callback.onFinish();
        }

    }
}
