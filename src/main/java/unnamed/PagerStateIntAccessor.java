/*
 * Each invoke reads the stored PagerState anew and boxes the result, so the value reflects the
 * state at call time. Kind 0 calls LazyLayoutPagerKt.b, 1 calls LazyLayoutPagerKt.a, 2 calls
 * PagerState.e, 3 calls PagerState.c, and any other value calls PagerState.a.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

// 按 kind 读取 PagerState 的各项整数值。
public final class PagerStateIntAccessor implements Function0 {
    public final int kind;
    public final PagerState $state;

    public PagerStateIntAccessor(PagerState pagerState, int i) {
        this.kind = i;
        this.$state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(LazyLayoutPagerKt.b(this.$state));
            case 1:
                return Integer.valueOf(LazyLayoutPagerKt.a(this.$state));
            case 2:
                return Integer.valueOf(PagerState.e(this.$state));
            case 3:
                return Integer.valueOf(PagerState.c(this.$state));
            default:
                return Integer.valueOf(PagerState.a(this.$state));
        }
    }
}
