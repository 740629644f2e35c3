/*
 * Supplies a float on demand from a captured scope object. Kind 0 treats it as a
 * SingleRowTopAppBarOverrideScope and reads DefaultSingleRowTopAppBarOverride.f. Any other kind
 * treats it as a TwoRowsTopAppBarOverrideScope and reads DefaultTwoRowsTopAppBarOverride.h.
 */
package unnamed;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;

public final class TopAppBarHeightProducer implements FloatProducer {
    public final int kind;
    /**
     * Untyped so that one class serves both scopes. A receiver of the wrong type for its kind
     * throws ClassCastException at invoke.
     */
    public final Object receiver;

    public TopAppBarHeightProducer(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final float invoke() {
        switch (this.kind) {
            case 0:
                return DefaultSingleRowTopAppBarOverride.f((SingleRowTopAppBarOverrideScope) this.receiver);
            default:
                return DefaultTwoRowsTopAppBarOverride.h((TwoRowsTopAppBarOverrideScope) this.receiver);
        }
    }
}
