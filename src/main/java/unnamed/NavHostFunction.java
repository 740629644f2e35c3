/*
 * Captures every argument of a NavHost composable call so composition can rerun it later with a
 * composer and a changed value. Kind 0 replays NavHostKt.g with a route object; kind 1 replays
 * NavHostKt.h, where the route is a KClass. Each constructor fixes its kind. invoke passes the
 * captured values in the order that constructor received them, followed by the composer and the
 * unboxed changed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostFunction implements Function2 {
    public final int kind;
    public final NavHostController navController;
    /**
     * Kind 0 holds the route object as given; kind 1 holds a KClass here, which invoke casts back
     * and passes fifth.
     */
    public final Object route;
    public final Modifier modifier;
    public final Alignment alignment;
    /**
     * Kind 0 passes this fifth and kind 1 passes it second, matching each constructor's parameter
     * order.
     */
    public final KClass routeClass;
    public final Map typeMap;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final Function1 contentBuilder;
    /**
     * changedBits, changedBits2 and defaultBits are copied as given and passed to g or h
     * unchanged; nothing in this class reads them.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    /**
     * Builds a kind 0 call, storing the route as any object.
     */
    public NavHostFunction(NavHostController navController, Object route, Modifier modifier, Alignment alignment,
            KClass routeClass, Map typeMap, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform,
            Function1 contentBuilder, int changedBits, int changedBits2, int defaultBits) {
        this.kind = 0;
        this.navController = navController;
        this.route = route;
        this.modifier = modifier;
        this.alignment = alignment;
        this.routeClass = routeClass;
        this.typeMap = typeMap;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.contentBuilder = contentBuilder;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changed).intValue();
                return NavHostKt.g(this.navController, this.route, this.modifier, this.alignment, this.routeClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.contentBuilder, this.changedBits, this.changedBits2, this.defaultBits, composer, intValue);
            default:
                KClass routeKClass = (KClass) this.route;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changed).intValue();
                return NavHostKt.h(this.navController, this.routeClass, this.modifier, this.alignment, routeKClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.contentBuilder, this.changedBits, this.changedBits2, this.defaultBits, composer2, intValue2);
        }
    }

    /**
     * Parameters two and five swap roles compared with the kind 0 constructor: the second lands in
     * routeClass and the fifth in route, and invoke reads them back in those positions.
     */
    public NavHostFunction(NavHostController navController, KClass routeClass, Modifier modifier, Alignment alignment,
            KClass route, Map typeMap, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform,
            Function1 contentBuilder, int changedBits, int changedBits2, int defaultBits) {
        this.kind = 1;
        this.navController = navController;
        this.routeClass = routeClass;
        this.modifier = modifier;
        this.alignment = alignment;
        this.route = route;
        this.typeMap = typeMap;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.contentBuilder = contentBuilder;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }
}
