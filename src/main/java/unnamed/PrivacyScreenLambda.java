/*
 * Defers one of two composable callbacks of a privacy fragment until it is invoked with a Composer
 * and changed flags. The id given at construction picks the callback: 0 selects the one from
 * onCreateView, and any other value selects the one from onCreate. Both receive the stored
 * fragment and NavController.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.quadavel.driver.ui.fragments.PrivacyFragment;

import kotlin.jvm.functions.Function2;

public final class PrivacyScreenLambda implements Function2 {
    public final int id;
    public final PrivacyFragment fragment;
    public final NavController navController;

    public PrivacyScreenLambda(PrivacyFragment fragment, NavController navController, int id) {
        this.id = id;
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.id;
        NavController navController = this.navController;
        PrivacyFragment fragment = this.fragment;
        Composer composer = (Composer) first;
        // Unboxing fails with a NullPointerException if second is null.
        int intValue = (Integer) second;
        switch (id) {
            case 0:
                return PrivacyFragment.onCreateView$lambda$1$lambda$0(fragment, navController, composer, intValue);
            default:
                return PrivacyFragment.onCreate$lambda$0(fragment, navController, composer, intValue);
        }
    }
}
