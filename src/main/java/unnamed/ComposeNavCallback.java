/*
 * One Function1 class stands in for many single-argument lambdas, chosen by the kind fixed at
 * construction. invoke casts its argument to the type the chosen target expects and returns that
 * target's result, so a kind given the wrong argument type fails with a ClassCastException. Kinds
 * 0 to 27 forward to static helpers in navigation, drawer, overscroll and pager code. Kind 28
 * draws an icon itself, and any other kind goes to the text-processing helper with a Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.internal.NavGraphImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeNavCallback implements Function1 {
    /**
     * Dispatch selector, set once in the constructor.
     */
    public final int kind;

    public ComposeNavCallback(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 takes a Context; kinds 1 to 4 take a NavDestination.
            case 0:
                return NavDeepLinkBuilder.a((Context) obj);
            case 1:
                return ((NavDestination.Companion) null).a((NavDestination) obj);
            case 2:
                return ((NavGraph.Companion) null).a((NavDestination) obj);
            case 3:
                return NavGraphBuilder.a((NavDestination) obj);
            case 4:
                return NavGraphImpl.a((NavDestination) obj);
            // Kinds 5 to 17 take an animated transition scope, except kind 11, which takes a back
            // stack entry.
            case 5:
                return NavHostKt.t((AnimatedContentTransitionScope) obj);
            case 6:
                return NavHostKt.s((AnimatedContentTransitionScope) obj);
            case 7:
                return NavHostKt.q((AnimatedContentTransitionScope) obj);
            case 8:
                return NavHostKt.j((AnimatedContentTransitionScope) obj);
            case 9:
                return NavHostKt.y((AnimatedContentTransitionScope) obj);
            case 10:
                return NavHostKt.A((AnimatedContentTransitionScope) obj);
            case 11:
                return NavHostKt.c((NavBackStackEntry) obj);
            case 12:
                return NavHostKt.w((AnimatedContentTransitionScope) obj);
            case 13:
                return NavHostKt.k((AnimatedContentTransitionScope) obj);
            case 14:
                return NavHostKt.p((AnimatedContentTransitionScope) obj);
            case 15:
                return NavHostKt.a((AnimatedContentTransitionScope) obj);
            case 16:
                return NavHostKt.B((AnimatedContentTransitionScope) obj);
            case 17:
                return NavHostKt.o((AnimatedContentTransitionScope) obj);
            // Kinds 18 to 20 receive a pop-up-to builder.
            case 18:
                return NavOptionsBuilder.c((PopUpToBuilder) obj);
            case 19:
                return NavOptionsBuilder.b((PopUpToBuilder) obj);
            case 20:
                return NavOptionsBuilder.a((PopUpToBuilder) obj);
            // Kinds 21 and 22 take a View.
            case 21:
                return Navigation.a((View) obj);
            case 22:
                return Navigation.b((View) obj);
            case 23:
                return NavigationDrawerKt.u((SemanticsPropertyReceiver) obj);
            case 24:
                return NavigationDrawerKt.b((DrawerValue) obj);
            case 25:
                return Navigator.a((NavOptionsBuilder) obj);
            case 26:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 27:
                return PagerMeasureKt.a((Placeable.PlacementScope) obj);
            // Draws a stroked three-point polyline in the shape of a tick. All coordinates are
            // given in dp and converted to pixels for the current density.
            case 28:
                DrawScope drawScope = (DrawScope) obj;
                // Line width in pixels: at density 2.0 the 2 dp width becomes 4 px.
                float px1 = drawScope.toPx_0680j_4(Dp.constructor_impl(2.0f));
                long Color = ColorKt.Color(4284453374L);
                Path Path = AndroidPath_androidKt.Path();
                // The path runs from (5, 9) down to (8, 12) and then up to (13, 6) in dp; at
                // density 2.0 the start point is (10, 18) px.
                Path.moveTo(drawScope.toPx_0680j_4(Dp.constructor_impl(5.0f)), drawScope.toPx_0680j_4(Dp.constructor_impl(9.0f)));
                Path.lineTo(drawScope.toPx_0680j_4(Dp.constructor_impl(8.0f)), drawScope.toPx_0680j_4(Dp.constructor_impl(12.0f)));
                Path.lineTo(drawScope.toPx_0680j_4(Dp.constructor_impl(13.0f)), drawScope.toPx_0680j_4(Dp.constructor_impl(6.0f)));
                // The round cap and round join give the tick rounded ends and a rounded corner.
                DrawingUtils.drawStrokedPath(drawScope, Path, Color, 0.0f, new Stroke(px1, 0.0f, StrokeCap.Companion.getRound_KaPHkGw(), StrokeJoin.Companion.getRound_LxFBmk8(), null, 18, null), null, 0, 52, null);
                return Unit.INSTANCE;
            // Every kind outside 0 to 28 lands here, so its argument must be a Context.
            default:
                return ProcessTextApi23Impl.a((Context) obj);
        }
    }
}
