/*
 * Forwards each accepted String to one of two static IntentSanitizer methods, chosen by kind.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int kind;

    public IntentSanitizerConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object path) {
        // Kind 0 calls a and every other value calls b; a non-String argument fails the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                IntentSanitizer.a((String) path);
                return;
            default:
                IntentSanitizer.b((String) path);
                return;
        }
    }
}
