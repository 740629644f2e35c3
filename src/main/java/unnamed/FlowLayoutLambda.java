/*
 * Stored flow layout content that later calls one of two FlowLayoutKt entry points with the
 * composer it is given. The two constructors share fields but differ in parameter order and
 * alignment type: kind 0 takes the vertical arrangement first with an Alignment.Horizontal and is
 * sent to h, kind 1 takes the horizontal arrangement first with an Alignment.Vertical and is sent
 * to g.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * Typed Object because it holds an Alignment.Horizontal in kind 0 and an Alignment.Vertical in
     * kind 1; invoke casts it back according to kind.
     */
    public final Object alignment;
    /**
     * maxItemsInEachRow and maxLines are copied as given and passed through without any checks.
     */
    public final int maxItemsInEachRow;
    public final int maxLines;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments arrive vertical arrangement first, and invoke passes them to h in this same order.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal horizontalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.alignment = horizontalAlignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public FlowLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = verticalAlignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Both calls pass the fields in the order of their matching constructor, followed by the
     * composer cast from Object and the unboxed changed value.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return FlowLayoutKt.h(this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.alignment, this.maxItemsInEachRow, this.maxLines, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return FlowLayoutKt.g(this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.alignment, this.maxItemsInEachRow, this.maxLines, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
