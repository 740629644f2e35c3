/*
 * Restart lambda for the contextual flow layouts. One class serves both the row and the column
 * variant, chosen by which constructor was used. The row constructor sets kind 0 and stores a
 * vertical alignment and a row overflow; the column constructor sets kind 1 and stores a
 * horizontal alignment and a column overflow. invoke casts the shared fields back to the variant's
 * types and passes every captured argument, plus the Composer and the Integer supplied by Compose.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLambda implements Function2 {
    public final int kind;
    public final int count;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;
    /**
     * Holds an Alignment.Vertical for rows and an Alignment.Horizontal for columns; the cast in
     * invoke is correct only because each constructor sets this value together with kind.
     */
    public final Object alignment;
    public final int maxItemsPerLine;
    public final int maxLines;
    /**
     * Follows the same pairing as alignment: a ContextualFlowRowOverflow when kind is 0 and a
     * ContextualFlowColumnOverflow otherwise.
     */
    public final FlowLayoutOverflow overflow;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    public ContextualFlowLambda(int i, Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i2, int i3, ContextualFlowRowOverflow contextualFlowRowOverflow, Function4 function4, int i4, int i5) {
        this.kind = 0;
        this.count = i;
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.alignment = vertical2;
        this.maxItemsPerLine = i2;
        this.maxLines = i3;
        this.overflow = contextualFlowRowOverflow;
        this.content = function4;
        this.changed = i4;
        this.defaults = i5;
    }

    /**
     * Takes the vertical arrangement before the horizontal one, but stores each by type, so the
     * fields hold the same kinds of values as in the row constructor.
     */
    public ContextualFlowLambda(int i, Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i2, int i3, ContextualFlowColumnOverflow contextualFlowColumnOverflow, Function4 function4, int i4, int i5) {
        this.kind = 1;
        this.count = i;
        this.modifier = modifier;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.alignment = horizontal2;
        this.maxItemsPerLine = i2;
        this.maxLines = i3;
        this.overflow = contextualFlowColumnOverflow;
        this.content = function4;
        this.changed = i4;
        this.defaults = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The row call passes the horizontal arrangement before the vertical one; the
                // column call below swaps them to match its own parameter order.
                return ContextualFlowLayoutKt.a(this.count, this.modifier, this.horizontal, this.vertical, (Alignment.Vertical) this.alignment, this.maxItemsPerLine, this.maxLines, (ContextualFlowRowOverflow) this.overflow, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContextualFlowLayoutKt.d(this.count, this.modifier, this.vertical, this.horizontal, (Alignment.Horizontal) this.alignment, this.maxItemsPerLine, this.maxLines, (ContextualFlowColumnOverflow) this.overflow, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
