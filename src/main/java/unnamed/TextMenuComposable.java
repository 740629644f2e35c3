/*
 * Composable lambda that renders a text context menu provider around content: kind 0 calls the
 * dropdown provider's i and any other kind calls the platform default providers' a, each with the
 * stored modifier, content and flags followed by the composer and the int argument.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TextMenuComposable implements Function2 {

    public final int kind;

    public final Modifier modifier;

    public final Function2 content;

    /**
     * Stored apart from the int given to invoke; both are passed on, flags first.
     */
    public final int flags;

    public TextMenuComposable(Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.i(this.modifier, this.content, this.flags, composer, intValue);
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(this.modifier, this.content, this.flags, composer, intValue);
        }
    }
}
