/*
 * Disposing removes only this exact Runnable instance from host.handler, and repeated dispose
 * calls simply repeat that removal.
 */
package unnamed;

// 释放时从宿主的 handler 中移除尚未执行的 Runnable。
public final class RunnableDisposable implements Disposable {
    public final CallbackHost host;
    public final Runnable callback;

    public RunnableDisposable(CallbackHost host, Runnable runnable) {
        this.host = host;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(callback);
    }
}
