/*
 * Single-argument function that passes its stored Function3 block and the given
 * FlowLayoutOverflowState to a Compose flow-layout overflow companion method chosen by kind. It
 * returns whatever that method returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverflowStateAction implements Function1 {
    /**
     * Kinds 0-2 use ContextualFlowColumnOverflow, 3-5 use ContextualFlowRowOverflow, 6-8 use
     * FlowColumnOverflow and 9-10 use FlowRowOverflow. Kind 11 and any other value, including
     * negatives, fall through to FlowRowOverflow's d.
     */
    public final int kind;
    public final Function3 block;

    public OverflowStateAction(Function3 function3, int i) {
        this.kind = i;
        this.block = function3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function3 function3 = this.block;
        // The argument is cast before the switch, so a value of another type throws
        // ClassCastException whatever the kind.
        FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) obj;
        switch (i) {
            case 0:
                return ((ContextualFlowColumnOverflow.Companion) null).a(function3, flowLayoutOverflowState);
            case 1:
                return ((ContextualFlowColumnOverflow.Companion) null).d(function3, flowLayoutOverflowState);
            case 2:
                return ((ContextualFlowColumnOverflow.Companion) null).f(function3, flowLayoutOverflowState);
            case 3:
                return ((ContextualFlowRowOverflow.Companion) null).b(function3, flowLayoutOverflowState);
            case 4:
                return ((ContextualFlowRowOverflow.Companion) null).e(function3, flowLayoutOverflowState);
            case 5:
                return ((ContextualFlowRowOverflow.Companion) null).a(function3, flowLayoutOverflowState);
            case 6:
                return ((FlowColumnOverflow.Companion) null).e(function3, flowLayoutOverflowState);
            case 7:
                return ((FlowColumnOverflow.Companion) null).f(function3, flowLayoutOverflowState);
            case 8:
                return ((FlowColumnOverflow.Companion) null).d(function3, flowLayoutOverflowState);
            case 9:
                return ((FlowRowOverflow.Companion) null).f(function3, flowLayoutOverflowState);
            case 10:
                return ((FlowRowOverflow.Companion) null).a(function3, flowLayoutOverflowState);
            default:
                return ((FlowRowOverflow.Companion) null).d(function3, flowLayoutOverflowState);
        }
    }
}
