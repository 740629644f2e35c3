/*
 * Two-argument function holding a vertical alignment; for kinds 0 to 2 it is invoked with an
 * Integer and a LayoutDirection and passes them, with the alignment, to a library helper chosen by
 * kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class VerticalArrangementFactory implements Function2 {
    public final int kind;
    public final Alignment.Vertical alignment;

    public VerticalArrangementFactory(final Alignment.Vertical alignment, final int kind) {
        this.kind = kind;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 calls Arrangement.d, 1 calls Arrangement.e and 2 calls Arrangement.Absolute.a,
        // each returning the helper's result unchanged. A first argument that is not an Integer
        // fails the cast with ClassCastException.
        switch (this.kind) {
            default: {
                return ((WrapContentElement.Companion)null).c(this.alignment, (IntSize)o, (LayoutDirection)o2);
            }
            case 2: {
                return Arrangement.Absolute.a(this.alignment, (Integer)o, (LayoutDirection)o2);
            }
            case 1: {
                return Arrangement.e(this.alignment, (Integer)o, (LayoutDirection)o2);
            }
            case 0: {
                return Arrangement.d(this.alignment, (Integer)o, (LayoutDirection)o2);
            }
        }
    }
}
