package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowColumnOverflowCallback implements Function0 {
    public final int variant;
    public final FlowColumnOverflowScopeImpl scope;

    public FlowColumnOverflowCallback(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int i) {
        this.variant = i;
        this.scope = flowColumnOverflowScopeImpl;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the result of b; any other variant returns the result of a, both boxed
        // as Integer.
        switch (this.variant) {
            case 0:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.b(this.scope));
            default:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.a(this.scope));
        }
    }
}
