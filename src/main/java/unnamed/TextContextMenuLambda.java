/*
 * Captures a BasicTextContextMenuProvider, a Function0 and a flag word so Compose can run one of
 * two provider entry points again with a Composer and the int given as invoke's second argument.
 * Kind 0 calls BasicTextContextMenuProvider.b and every other value calls a, returning the
 * callee's result.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda implements Function2 {
    public final int kind;
    public final BasicTextContextMenuProvider provider;
    public final int flags;
    public final Function0 function;

    public TextContextMenuLambda(final BasicTextContextMenuProvider provider, final Function0 function, final int flags, final int kind) {
        this.kind = kind;
        this.provider = provider;
        this.function = function;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return BasicTextContextMenuProvider.a(this.provider, this.function, this.flags, (Composer)o, (int)o2);
            }
            case 0: {
                return BasicTextContextMenuProvider.b(this.provider, this.function, this.flags, (Composer)o, (int)o2);
            }
        }
    }
}
