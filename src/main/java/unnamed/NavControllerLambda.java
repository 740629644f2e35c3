/*
 * Binds a NavControllerImpl into a Function1 that takes a NavDestination and returns a boxed
 * Boolean from one of two static checks.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

public final class NavControllerLambda implements Function1 {

    public final int kind;
    public final NavControllerImpl controller;

    public NavControllerLambda(NavControllerImpl controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object stateEntry) {
        boolean isNotEmpty;

        // Kind 0 calls NavControllerImpl.n and any other value calls NavControllerImpl.f; an
        // argument that is not a NavDestination throws ClassCastException.
        switch (kind) {
            case 0:
                isNotEmpty = NavControllerImpl.n(controller, (NavDestination) stateEntry);
                break;
            default:
                isNotEmpty = NavControllerImpl.f(controller, (NavDestination) stateEntry);
                break;
        }

        return isNotEmpty;
    }
}
