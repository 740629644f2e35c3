/*
 * Two-argument composable callback holding a modifier, a content lambda and two int values. invoke
 * passes these, with the Composer and the unboxed Integer, to one of four library functions chosen
 * by kind: the Android text context menu toolbar provider, the platform default context menu
 * providers, SelectionContainer or SimpleLayout.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda2 implements Function2 {
    public final Modifier modifier;
    public final Function2 content;
    public final int flags;
    public final int flags2;
    public final int kind;

    public TextContextMenuLambda2(Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.content = function2;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 each pick a fixed target; kind 3 and every other value take the
        // SimpleLayoutKt.a branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing.
                int intValue = ((Integer) obj2).intValue();
                return AndroidTextContextMenuToolbarProvider_androidKt.f(this.modifier, this.content, this.flags, this.flags2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PlatformDefaultTextContextMenuProviders_androidKt.d(this.modifier, this.content, this.flags, this.flags2, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SelectionContainerKt.b(this.modifier, this.content, this.flags, this.flags2, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return SimpleLayoutKt.a(this.modifier, this.content, this.flags, this.flags2, composer4, intValue4);
        }
    }
}
