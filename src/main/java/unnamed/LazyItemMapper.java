/*
 * One-argument function that forwards to one of eight library helpers chosen by kind, passing the
 * stored source object with the argument. Kinds 1 to 6 cast the argument to an Integer index for
 * grid, list or staggered-grid interval content; kind 0 passes it to ComposerImpl.e unchanged, and
 * any other kind casts it to a NavDestination for NavGraphImpl.b.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

import kotlin.jvm.functions.Function1;

public final class LazyItemMapper implements Function1 {

    public final int kind;

    public final Object source;

    /**
     * The argument type invoke expects depends on kind, so a mismatched pairing fails with
     * ClassCastException.
     */
    public LazyItemMapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                return ComposerImpl.e(obj2, obj);
            case 1:
                return LazyGridIntervalContent.b((Integer) obj, obj2);
            case 2:
                return LazyGridIntervalContent.f((Integer) obj, obj2);
            case 3:
                return LazyListIntervalContent.d((Integer) obj, obj2);
            case 4:
                return LazyListIntervalContent.b((Integer) obj, obj2);
            case 5:
                return LazyStaggeredGridIntervalContent.d((Integer) obj, obj2);
            case 6:
                return LazyStaggeredGridIntervalContent.b((Integer) obj, obj2);
            default:
                return NavGraphImpl.b(obj2, (NavDestination) obj);
        }
    }
}
