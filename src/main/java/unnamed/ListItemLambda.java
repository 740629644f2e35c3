/*
 * Wraps three composable calls behind one Function2 that takes a Composer and an int. The two
 * untyped slots, first and second, have real types that depend on kind. Kind 0 renders a label
 * from a String and a Modifier. Kind 1 calls the list item helper with typography tokens and a
 * content lambda. Any other kind calls the navigation item helper with a Shape and a Function0.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    /**
     * Holds a String, TypographyKeyTokens or Shape according to kind. A mismatch fails with
     * ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final int kind;
    public final long value;
    public final int changed;

    /**
     * Always builds kind 0, with the String in first and the Modifier in second.
     */
    public ListItemLambda(String str, long j, Modifier modifier, int i) {
        this.kind = 0;
        this.first = str;
        this.value = j;
        this.second = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LabelTextKt.labelText(str, this.value, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                TypographyKeyTokens typographyKeyTokens = (TypographyKeyTokens) this.first;
                Function2 function2 = (Function2) this.second;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Unlike kind 0, case 1 and the default branch forward both the stored changed
                // value and the incoming int untouched.
                return ListItemKt.e(this.value, typographyKeyTokens, function2, this.changed, composer2, intValue);
            default:
                Shape shape = (Shape) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return NavigationItemKt.l(this.value, shape, function0, this.changed, composer3, intValue2);
        }
    }

    /**
     * Here kind is the last argument and changed is the one before it. For example, (j, shape, fn,
     * 6, 2) builds the navigation branch with changed set to 6.
     */
    public ListItemLambda(long j, Object obj, Function function, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.first = obj;
        this.second = function;
        this.changed = i;
    }
}
