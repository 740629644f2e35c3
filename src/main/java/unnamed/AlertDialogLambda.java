/*
 * Turns a set of stored dialog arguments into a two-argument composable callback. The constructor
 * keeps the dismiss callback, modifier, dialog properties, content and two int values. invoke
 * casts its arguments to a Composer and an Integer and forwards everything to one of two
 * AlertDialogKt functions, picked by kind.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    public final int flags;
    public final int flags2;
    public final int kind;

    public AlertDialogLambda(Function0 function0, Modifier modifier, DialogProperties dialogProperties, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.properties = dialogProperties;
        this.content = function2;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls AlertDialogKt.a; every other kind value, not only 1, falls to the default
        // branch and calls AlertDialogKt.c.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if obj2 is null, and a second argument that
                // is not an Integer throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return AlertDialogKt.a(this.onDismissRequest, this.modifier, this.properties, this.content, this.flags, this.flags2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AlertDialogKt.c(this.onDismissRequest, this.modifier, this.properties, this.content, this.flags, this.flags2, composer2, intValue2);
        }
    }
}
