/*
 * A Function2 that stores the arguments of a flow layout call. When invoked with a Composer and a
 * boxed int, it passes them with those two values to FlowLayoutKt.c or FlowLayoutKt.i. Two
 * constructors share one set of fields: the one taking FlowColumnOverflow sets classId 0, and the
 * one taking FlowRowOverflow sets classId 1. invoke casts the Object alignment and the shared
 * overflow field back to the matching types. Those casts hold only because each constructor pairs
 * its own alignment type with its own overflow type.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutContentLambda implements Function2 {
    public final int classId;
    /**
     * Declared as Object because it holds an Alignment.Horizontal for classId 0 and an
     * Alignment.Vertical for classId 1.
     */
    public final Object alignment;
    public final Arrangement.Horizontal horizontalArrangement;
    /**
     * Typed as the common FlowLayoutOverflow so that a FlowColumnOverflow or a FlowRowOverflow
     * fits here; invoke narrows it again by classId.
     */
    public final FlowLayoutOverflow overflow;
    public final Arrangement.Vertical verticalArrangement;
    public final Function3 content;
    public final Modifier modifier;
    public final int maxItemsInEachRow;
    public final int maxLines;
    public final int changedFlags;
    public final int changedFlagsDefault;


    /**
     * This overload takes the vertical arrangement before the horizontal one. Overload resolution
     * relies on that order together with the Alignment and overflow parameter types.
     */
    public FlowLayoutContentLambda(Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal alignment, int maxItemsInEachRow, int maxLines, FlowColumnOverflow overflow, Function3 content, int changedFlags, int changedFlagsDefault) {
        this.classId = 0;

        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.alignment = alignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsDefault = changedFlagsDefault;
    }

    public FlowLayoutContentLambda(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical alignment, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow, Function3 content, int changedFlags, int changedFlagsDefault) {
        this.classId = 1;

        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsDefault = changedFlagsDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Only 0 selects FlowLayoutKt.c; every other value, 1 included, goes to FlowLayoutKt.i.
        switch (classId) {
            case 0: {
                FlowColumnOverflow overflow = (FlowColumnOverflow) this.overflow;
                Alignment.Horizontal alignment = (Alignment.Horizontal) this.alignment;
                Composer $composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The arrangements are passed vertical first, matching the classId 0 constructor.
                return FlowLayoutKt.c(this.modifier, this.verticalArrangement, this.horizontalArrangement, alignment, this.maxItemsInEachRow, this.maxLines, overflow, this.content, this.changedFlags,  this.changedFlagsDefault, $composer, intValue);
            }

            default: {

                Alignment.Vertical alignment = (Alignment.Vertical) this.alignment;
                FlowRowOverflow overflow = (FlowRowOverflow) this.overflow;
                Composer $composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Here the horizontal arrangement comes before the vertical one, mirroring the
                // classId 1 constructor.
                return FlowLayoutKt.i(this.modifier, this.horizontalArrangement, this.verticalArrangement, alignment, this.maxItemsInEachRow, this.maxLines, overflow, this.content, this.changedFlags, this.changedFlagsDefault, $composer, intValue);
            }
        }
    }
}
