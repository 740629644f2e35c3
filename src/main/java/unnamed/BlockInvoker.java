/*
 * Binds a two-argument block to one of two library helpers and presents it as a one-argument
 * function whose argument is the scope that helper needs.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function1 {
    public final Function2 block;
    public final int switching_field;

    public BlockInvoker(final int switching_field, final Function2 block) {
        this.switching_field = switching_field;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object o) {
        // kind 0 casts the argument to LazyListPrefetchResultScope for LazyListCacheWindowScope.a,
        // and every other value casts it to AnimationScope for SuspendAnimationKt.h.
        switch (this.switching_field) {
            default: {
                return SuspendAnimationKt.h(this.block, (AnimationScope)o);
            }
            case 0: {
                return LazyListCacheWindowScope.a(this.block, (LazyListPrefetchResultScope)o);
            }
        }
    }
}
