/*
 * A Function0 that replays one of three captured calls, chosen by caseIndex: 0 runs
 * MainBottomNavFragmentKt.onScanSuccess, 1 runs ModifyPhoneFragmentKt.submitPhoneChange, and any
 * other index runs NavigationDrawerKt.p. Every case reuses the five Object fields with different
 * types, and the casts happen only in invoke.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;
import com.quadavel.driver.ui.fragments.ModifyPhoneFragmentKt;
import com.quadavel.driver.ui.viewmodels.AccountSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class ScreenFactory implements Function0 {
    /**
     * The field names fit case 1. In case 0, viewModel holds a LifecycleOwner and phone holds a
     * NavHostController. In the default case, the fields hold a DrawerState, a Density and three
     * FiniteAnimationSpecs, in field order.
     */
    public final Object context;
    public final Object viewModel;
    public final Object firstState;
    public final Object secondState;
    public final Object phone;
    public final int caseIndex;

    /**
     * Fixes caseIndex at 1. phone is the third parameter here but the fifth in the general
     * constructor; both store into the same field.
     */
    public ScreenFactory(Context context, AccountSettingsViewModel viewModel, String phone, MutableState firstState, MutableState secondState) {
        this.caseIndex = 1;
        this.context = context;
        this.viewModel = viewModel;
        this.phone = phone;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * caseIndex is not checked, so any value other than 0 or 1 selects the default branch.
     */
    public ScreenFactory(Object context, Object viewModel, Object firstState, Object secondState, Object phone, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.phone = phone;
    }

    @Override
    public final Object invoke() {
        int caseIndex0 = this.caseIndex;
        Object phone0 = this.phone;
        Object secondState0 = this.secondState;
        Object firstState0 = this.firstState;
        Object viewModel0 = this.viewModel;
        Object context0 = this.context;
        switch(caseIndex0) {
            case 0: {
                return MainBottomNavFragmentKt.onScanSuccess(((Context)context0), ((LifecycleOwner)viewModel0), ((MutableState)firstState0), ((MutableState)secondState0), ((NavHostController)phone0));
            }
            case 1: {
                return ModifyPhoneFragmentKt.submitPhoneChange(((Context)context0), ((AccountSettingsViewModel)viewModel0), ((String)phone0), ((MutableState)firstState0), ((MutableState)secondState0));
            }
            default: {
                return NavigationDrawerKt.p(((DrawerState)context0), ((Density)viewModel0), ((FiniteAnimationSpec)firstState0), ((FiniteAnimationSpec)secondState0), ((FiniteAnimationSpec)phone0));
            }
        }
    }
}
