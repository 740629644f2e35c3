/*
 * Job completion handler that forwards a completion cause to a ThrowableForwarder at most once. It
 * guards delivery with an Unsafe compare-and-swap on an int flag, so concurrent calls cannot both
 * deliver.
 */
package unnamed;

public final class InvokeOnceHandler extends JobCompletionHandler {
    /**
     * Starts at 0 and becomes 1 when the first onCompletion wins the swap; nothing resets it.
     */
    private volatile int _invoked$volatile;
    public static final long invokedOffset;
    public final ThrowableForwarder handler;

    static {
        try {
            // Looks up the flag's memory offset once, when the class loads. The name string must
            // match the field declaration exactly, or getDeclaredField throws and class
            // initialization fails.
            invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(InvokeOnceHandler.class.getDeclaredField("_invoked$volatile"));
        }
        catch(Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public InvokeOnceHandler(ThrowableForwarder handler) {
        super();
        this.handler = handler;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    // Forwards the cause to the handler only on the first call.
    @Override
    public final void onCompletion(Throwable cause) {
        // Only the caller whose swap moves the flag from 0 to 1 forwards the cause. Later or
        // concurrent calls find 1 and return without effect.
        if(UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
