/*
 * Saves and restores thread-bound state for the ThreadStateElement entries of a coroutine context.
 * updateThreadContext2 installs each element's value and returns a token, and
 * restoreThreadContext2 must later receive the same context and that token. The token is the
 * NO_THREAD_ELEMENTS marker for a zero count, a ChildResultHolder when the count is another
 * Integer, or a lone element's own returned value otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextUtils {
    public static final MultiPurposeListener noThreadElements = new MultiPurposeListener("NO_THREAD_ELEMENTS", 10);
    public static final SaverDispatcher2 countElements = new SaverDispatcher2(16);
    public static final SaverDispatcher2 restoreElements = new SaverDispatcher2(17);
    public static final SaverDispatcher2 updateElements = new SaverDispatcher2(18);

    public static final void restoreThreadContext2(CoroutineContext coroutineContext, Object obj) {
        if (obj != noThreadElements) {
            if (obj instanceof ChildResultHolder) {
                ChildResultHolder childResultHolder = (ChildResultHolder) obj;
                ThreadStateElement[] elements = childResultHolder.children;
                int length = elements.length - 1;
                // A holder with n entries restores index n-1 first and index 0 last, each with the
                // value saved at the same index; an empty array returns at once.
                if (length >= 0) {
                    // Restore in reverse order of the updates.
                    while (true) {
                        int i = length - 1;
                        ThreadStateElement element = elements[length];
                        element.getClass();
                        element.restoreThreadContext(coroutineContext, childResultHolder.values[length]);
                        if (i < 0) {
                            return;
                        } else {
                            length = i;
                        }
                    }
                } else {
                    return;
                }
            }
            // For a token that is not a holder, the fold with restoreElements must yield the
            // single element, which gets the saved value back; a null fold result throws
            // NullPointerException.
            Object fold = coroutineContext.fold(null, restoreElements);
            fold.getClass();
            ThreadStateElement singleElement = (ThreadStateElement) fold;
            singleElement.restoreThreadContext(coroutineContext, obj);
        }
    }

    public static final Object countThreadElements(CoroutineContext coroutineContext) {
        // The fold starts from 0. updateThreadContext2 treats the result as a count when it is an
        // Integer and as a lone element otherwise.
        Object fold = coroutineContext.fold(0, countElements);
        fold.getClass();
        return fold;
    }

    public static final Object updateThreadContext2(CoroutineContext coroutineContext, Object obj) {
        // Callers may pass a precomputed count to skip a second fold; null forces a fresh count.
        if (obj == null) {
            obj = countThreadElements(coroutineContext);
        }
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            // The holder is sized from the count and then filled by folding updateElements over
            // the context.
            return coroutineContext.fold(new ChildResultHolder(((Number) obj).intValue(), coroutineContext), updateElements);
        }
        return ((ThreadStateElement) obj).updateThreadContext(coroutineContext);
    }
}
