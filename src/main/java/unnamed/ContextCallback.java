/*
 * Zero-argument callback that holds a Context and a selector and, when invoked, runs one action
 * chosen by the selector. Most selectors pass the Context to a helper in AboutUsFragmentKt,
 * ImageSources, MainBottomNavFragmentKt, ProfileFragmentKt or UserInfoFragmentKt and return that
 * helper's result. Two selectors act on the Context directly: one shows driver certification on a
 * MainActivity and one finishes an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import coil.decode.ImageSources;

import com.quadavel.driver.MainActivity;
import com.quadavel.driver.ui.fragments.AboutUsFragmentKt;
import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;
import com.quadavel.driver.ui.fragments.ProfileFragmentKt;
import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextCallback implements Function0 {
    public final Context context;
    public final int selector;

    public ContextCallback(Context context, int i) {
        this.selector = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Context context = this.context;
        switch (i) {
            case 0:
                return AboutUsFragmentKt.e(context);
            case 1:
                return AboutUsFragmentKt.a(context);
            case 2:
                Context context2 = this.context;
                // Only a MainActivity context can show driver certification; any other context is
                // skipped and Unit is still returned.
                if (context2 instanceof MainActivity) {
                    ((MainActivity) context2).showDriverCertification();
                }
                return Unit.INSTANCE;
            case 3:
                return ImageSources.a(context);
            case 4:
                return ImageSources.b(context);
            case 5:
                return MainBottomNavFragmentKt.j(context);
            case 6:
                Context context3 = this.context;
                // The context is cast to Activity only if it is one, so a context that is not an
                // Activity leads to no action instead of a ClassCastException.
                Activity activity = context3 instanceof Activity ? (Activity) context3 : null;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 7:
                return ProfileFragmentKt.c(context);
            case 8:
                return ProfileFragmentKt.y(context);
            case 9:
                return ProfileFragmentKt.l(context);
            case 10:
                return ProfileFragmentKt.x(context);
            case 11:
                return ProfileFragmentKt.k(context);
            case 12:
                return ProfileFragmentKt.u(context);
            case 13:
                return ProfileFragmentKt.o(context);
            case 14:
                return ProfileFragmentKt.h(context);
            case 15:
                return ProfileFragmentKt.m(context);
            case 16:
                return ProfileFragmentKt.g(context);
            case 17:
                return ProfileFragmentKt.v(context);
            case 18:
                return ProfileFragmentKt.r(context);
            case 19:
                return ProfileFragmentKt.w(context);
            case 20:
                return ProfileFragmentKt.f(context);
            // The default branch covers 21 and also every negative or larger selector.
            default:
                return UserInfoFragmentKt.e(context);
        }
    }
}
