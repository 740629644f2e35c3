/*
 * A no-argument supplier over a NavController that returns the result of one of two static
 * NavController calls, chosen by mode.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavBackStackProvider implements Function0 {
    public final int mode;
    public final NavController controller;

    public NavBackStackProvider(NavController controller, int mode) {
        this.mode = mode;


        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        NavController navController = this.controller;
        Object result;
        // Mode 0 calls b; every other mode value calls e.
        switch (mode) {
            case 0:
                result = NavController.b(navController);
                break;
            default:
                result = NavController.e(navController);
                break;
        }
        return result;
    }
}
