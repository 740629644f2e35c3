/*
 * Function3 used as pull-to-refresh box content: it captures the refresh state and flag, and on
 * invoke passes them with the BoxScope, Composer and int to MessageFragmentKt.pullRefreshIndicator
 * for kind 0, or to WaybillFragmentKt.drawRefreshIndicator for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import com.quadavel.driver.ui.fragments.MessageFragmentKt;
import com.quadavel.driver.ui.fragments.WaybillFragmentKt;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent implements Function3 {
    public final int kind;
    public final PullToRefreshState state;
    public final boolean refreshing;

    /**
     * Arguments come as state, flag, kind, so kind is last.
     */
    public PullToRefreshContent(PullToRefreshState pullToRefreshState, boolean z, int i) {
        this.kind = i;
        this.state = pullToRefreshState;
        this.refreshing = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed; a null there throws NullPointerException.
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                return MessageFragmentKt.pullRefreshIndicator(this.state, this.refreshing, boxScope, composer, intValue);
            default:
                return WaybillFragmentKt.drawRefreshIndicator(this.state, this.refreshing, boxScope, composer, intValue);
        }
    }
}
