/*
 * Wraps one Compose State and a mode number as a no-argument function. Each invoke hands the same
 * State to one of twenty static functions, chosen by the mode, and returns that function's result.
 * The functions belong to Material3, lazy-layout, navigation, ripple, selection and text-field
 * code. The mode is fixed at construction, so an instance always calls the same target.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;

public final class ComposeStateThunk implements Function0 {
    public final int type;
    /**
     * No check is made on type, so a value outside 0 to 18 is not rejected and instead falls to
     * the last branch.
     */
    public ComposeStateThunk(State state, int type) {
        this.type = type;

        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is copied to a local once and shared by every branch; the State's value is not
        // read here, only passed on.
        State state = this.state;
        // Modes 0 to 18 each have their own branch, and any other int, including negatives or 19
        // and above, reaches TextFieldImplKt.f. For example, mode 4 calls LazyGridItemProviderKt.a
        // and mode 25 calls TextFieldImplKt.f.
        switch (this.type) {
            case 0:
                return AppBarColumnKt.b(state);
            case 1:
                return AppBarRowKt.b(state);
            case 2:
                return DefaultModalWideNavigationRailOverride.d(state);
            case 3:
                return DefaultModalWideNavigationRailOverride.a(state);
            case 4:
                return LazyGridItemProviderKt.a(state);
            case 5:
                return LazyLayoutKt.b(state);
            case 6:
                return LazyListItemProviderKt.a(state);
            case 7:
                return LazyStaggeredGridItemProviderKt.b(state);
            case 8:
                return NavHostKt.D(state);
            case 9:
                return NavigationBarKt.b(state);
            case 10:
                return NavigationBarKt.i(state);
            case 11:
                return NavigationItemKt.k(state);
            case 12:
                return NavigationItemKt.e(state);
            case 13:
                return NavigationItemKt.m(state);
            case 14:
                return NavigationRailKt.e(state);
            case 15:
                return NavigationRailKt.h(state);
            case 16:
                return RippleIndicationInstance.a(state);
            case 17:
                return SelectionMagnifierKt.c(state);
            case 18:
                return TextFieldImplKt.k(state);
            default:
                return TextFieldImplKt.f(state);
        }
    }
    public final State state;

}
