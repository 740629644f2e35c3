/*
 * Comparator whose kind picks the delegate. Kind 0 casts the stored Function2 to
 * DispatchingFunction2 and calls SelectionRegistrarImpl.b, and any other kind calls
 * SemanticsSortKt.a; both get the function and the two objects in order.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Function2 comparison;

    public SortComparator(int i, Function2 function2) {
        this.kind = i;
        this.comparison = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind 0 comparator was built with another
                // Function2 type.
                return SelectionRegistrarImpl.b((DispatchingFunction2) this.comparison, obj, obj2);
            default:
                return SemanticsSortKt.a(this.comparison, obj, obj2);
        }
    }
}
