/*
 * Adapts a four-argument item content lambda to the three-argument form a lazy grid or list item
 * takes, supplying the captured item index. Kind 0 routes through LazyGridIntervalContent with a
 * grid item scope. Any other kind routes through LazyListIntervalContent with a list item scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class IntervalItemContent implements Function3 {
    /**
     * 0 means grid and anything else means list; the scope passed to invoke must match, or the
     * cast fails.
     */
    public final int kind;
    public final Function4 content;
    public final int itemIndex;

    public IntervalItemContent(Function4 content, int itemIndex, int kind) {
        this.kind = kind;
        this.content = content;
        this.itemIndex = itemIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changed).intValue();
                return LazyGridIntervalContent.c(this.content, this.itemIndex, lazyGridItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) scope;
                Composer listComposer = (Composer) composerArg;
                int listIntValue = ((Integer) changed).intValue();
                return LazyListIntervalContent.a(this.content, this.itemIndex, lazyItemScope, listComposer, listIntValue);
        }
    }
}
