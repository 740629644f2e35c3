/*
 * Base for request callbacks built around an OkHttp Response: every lifecycle hook does nothing by
 * default, except onError, which prints the stack trace of the response's exception when one is
 * present. Subclasses must supply onSuccess and convertResponse.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public abstract class AbsCallback {
    public void onStart(Request2 request) {
    }

    public void onCacheSuccess(ErrorResult4 response) {
    }

    public void onError(ErrorResult4 response) {
        Throwable throwable = response.exception;
        if(throwable != null) {
            throwable.printStackTrace();
        }
    }

    public abstract void onSuccess(ErrorResult4 response);

    public void onFinish() {
    }

    public void uploadProgress(ProgressSpeedTracker progress) {
    }

    public void downloadProgress(ProgressSpeedTracker progress) {
    }

    public abstract Object convertResponse(Response response) throws IOException;
}
