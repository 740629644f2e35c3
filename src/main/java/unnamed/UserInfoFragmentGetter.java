/*
 * No-argument function bound to one UserInfoFragment; kind 0 runs popBackStackAction for it, any
 * other kind navigateToLoginAction.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.UserInfoFragment;

import kotlin.jvm.functions.Function0;

public final class UserInfoFragmentGetter implements Function0 {
    public final int kind;
    public final UserInfoFragment fragment;

    public UserInfoFragmentGetter(UserInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The kind is fixed at construction, so one instance always runs the same action on every
        // invoke.
        switch (this.kind) {
            case 0:
                return UserInfoFragment.popBackStackAction(this.fragment);
            default:
                return UserInfoFragment.navigateToLoginAction(this.fragment);
        }
    }
}
