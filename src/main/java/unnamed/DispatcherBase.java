/*
 * Dispatcher base whose limitedParallelism checks the requested count and whose toString reports
 * the main dispatchers by their public names.
 */
package unnamed;

public abstract class DispatcherBase extends BaseDispatcher {
    @Override
    public final BaseDispatcher limitedParallelism(int i, String str) {
        AppHelper2.checkParallelism(i);
        // A null name returns this unchanged; on that path the count is only validated, not
        // applied.
        return str != null ? new td0(this, str) : this;
    }

    @Override
    public String toString() {
        String str;
        qp defaultDispatcher = DispatcherHolder.defaultDispatcher;
        CallbackHost callbackHost = MainDispatcherHolder.mainDispatcher;
        if (this == callbackHost) {
            str = "Dispatchers.Main";
        } else {
            CallbackHost callbackHost2;
            // Reading immediate may throw UnsupportedOperationException, which counts as no match.
            try {
                callbackHost2 = callbackHost.immediate;
            } catch (UnsupportedOperationException unused) {
                callbackHost2 = null;
            }
            str = this == callbackHost2 ? "Dispatchers.Main.immediate" : null;
        }
        return str != null ? str : getClass().getSimpleName() + '@' + FlowFactory.hexAddress(this);
    }
}
