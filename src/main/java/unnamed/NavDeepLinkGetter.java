/*
 * Function0 bound to one NavDeepLink. When invoked, it returns the result of one of eight static
 * NavDeepLink helpers chosen by kind, so each value is computed only when asked for.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkGetter implements Function0 {
    public final NavDeepLink link;
    /**
     * 0 to 6 select specific helpers; 7 and every other value fall through to NavDeepLink.e.
     */
    public final int kind;

    public NavDeepLinkGetter(NavDeepLink link, int kind) {
        this.kind = kind;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return NavDeepLink.d(this.link);
            }
            case 1: {
                return NavDeepLink.c(this.link);
            }
            case 2: {
                return NavDeepLink.a(this.link);
            }
            case 3: {
                return NavDeepLink.i(this.link);
            }
            case 4: {
                return NavDeepLink.g(this.link);
            }
            case 5: {
                return NavDeepLink.b(this.link);
            }
            case 6: {
                return NavDeepLink.f(this.link);
            }
            default: {
                return NavDeepLink.e(this.link);
            }
        }
    }
}
