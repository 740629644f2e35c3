/*
 * Packs the arguments of one of two Compose callbacks into a Function3, and the constructor used
 * decides which one. The navigation constructor sets kind 0. When invoked with padding, a composer
 * and an Integer, it calls MainBottomNavFragmentKt.navHostContent. The shape constructor sets kind
 * 1. When invoked with a Path, a Size and a LayoutDirection, it calls SearchBarKt.y.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavHostController;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;

import kotlin.jvm.functions.Function3;

public final class BottomNavSearchLambda implements Function3 {
    /**
     * 0 selects the navigation host and any other value the search bar shape; invoke casts the
     * four generic slots by this value, so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final MutableState sharedState;

    public BottomNavSearchLambda(Shape shape, Shape shape2, Density density, SearchBarState searchBarState, MutableState mutableState) {
        this.kind = 1;
        this.first = shape;
        this.second = shape2;
        this.third = density;
        this.fourth = searchBarState;
        this.sharedState = mutableState;
    }

    /**
     * The slots are swapped here: the first MutableState goes to sharedState and the second to
     * fourth, and invoke passes sharedState before fourth, so navHostContent receives them in this
     * constructor's order.
     */
    public BottomNavSearchLambda(NavHostController navHostController, Context context, LocationPermissionState locationPermissionState, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.first = navHostController;
        this.second = context;
        this.third = locationPermissionState;
        this.sharedState = mutableState;
        this.fourth = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                NavHostController navHostController = (NavHostController) this.first;
                Context context = (Context) this.second;
                LocationPermissionState locationPermissionState = (LocationPermissionState) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException if the third argument is null.
                int intValue = ((Integer) obj3).intValue();
                return MainBottomNavFragmentKt.navHostContent(navHostController, context, locationPermissionState, this.sharedState, mutableState, paddingValues, composer, intValue);
            default:
                Shape shape = (Shape) this.first;
                Shape shape2 = (Shape) this.second;
                Density density = (Density) this.third;
                SearchBarState searchBarState = (SearchBarState) this.fourth;
                // In this branch sharedState is the shape constructor's last argument, passed
                // after the search bar state.
                MutableState mutableState2 = this.sharedState;
                Path path = (Path) obj;
                Size size = (Size) obj2;
                LayoutDirection layoutDirection = (LayoutDirection) obj3;
                return SearchBarKt.y(shape, shape2, density, searchBarState, mutableState2, path, size, layoutDirection);
        }
    }
}
