/*
 * When run, delivers one stored result to a LoadingTask's callback, picking the callback method by
 * an int code, and always follows it with onFinish.
 */
package unnamed;

public final class ResultDispatchRunnable implements Runnable {

    public final int kind;
    public final LoadingTask owner;
    public final ErrorResult4 result;

    public ResultDispatchRunnable(LoadingTask loadingTask, ErrorResult4 errorResult4, int n) {
        this.kind = n;
        this.owner = loadingTask;
        this.result = errorResult4;
    }

    @Override
    public final void run() {
        // Code 0 reports success, codes 1 and 2 both report an error, and any other code reports a
        // cached success. In every branch onFinish comes last, exactly once.
        switch (this.kind) {
            case 0: {
                this.owner.callback.onSuccess(this.result);
                this.owner.callback.onFinish();
                return;
            }
            case 1: {
                this.owner.callback.onError(this.result);
                this.owner.callback.onFinish();
                return;
            }
            case 2: {
                this.owner.callback.onError(this.result);
                this.owner.callback.onFinish();
                return;
            }
        }
        this.owner.callback.onCacheSuccess(this.result);
        this.owner.callback.onFinish();
    }
}
