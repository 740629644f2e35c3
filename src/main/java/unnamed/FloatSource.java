/*
 * FloatProducer whose kind picks the source: kind 0 returns DefaultTwoRowsTopAppBarOverride.e()
 * and any other kind returns NavigationDrawerKt.i(), read again on each invoke.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatSource implements FloatProducer {
    public final int kind;

    public FloatSource(int i) {
        this.kind = i;
    }

    @Override
    public final float invoke() {
        switch (this.kind) {
            case 0:
                return DefaultTwoRowsTopAppBarOverride.e();
            default:
                return NavigationDrawerKt.i();
        }
    }
}
