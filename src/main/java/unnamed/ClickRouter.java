/*
 * Click listener with two behaviours picked by kind: kind 0 treats the target as a
 * CommonWebViewFragment and hands the click to its onBackButtonClicked, while any other kind casts
 * the target to NavDirections and passes it with the clicked view to Navigation.c.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.quadavel.driver.ui.fragments.CommonWebViewFragment;

public final class ClickRouter implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CommonWebViewFragment.onBackButtonClicked((CommonWebViewFragment) obj, view);
                break;
            default:
                Navigation.c((NavDirections) obj, view);
                break;
        }
    }
}
