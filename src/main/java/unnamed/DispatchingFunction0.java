/*
 * Holds up to four captured values in one Function0 whose invoke() runs one of twelve branches,
 * chosen by kind. Each branch casts the slots to the types its callee needs, so the slots must
 * match the kind or invoke throws ClassCastException. Two constructors fix kind 7 and kind 9 and
 * put their arguments into the slots those cases read. The general constructor takes the kind and
 * the slots in order. Most cases return the callee's result; cases 1, 3 and 4 return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventStateKt;

import com.quadavel.driver.ui.fragments.ProfileFragmentKt;
import com.quadavel.driver.ui.viewmodels.CargoViewModel;
import com.quadavel.driver.ui.viewmodels.ProfileViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class DispatchingFunction0 implements Function0 {
    // Selects which captured call invoke() performs.
    public final int kind;
    /**
     * The slot names don't always follow argument order. The kind 7 and kind 9 constructors fill
     * them in other orders.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 7. The callback goes to first and the rest fill second to fourth, and case 7
     * passes them on as (second, third, fourth, first).
     */
    public DispatchingFunction0(SheetState sheetState, LaunchScope launchScope, Animatable animatable, Function0 function0) {
        this.kind = 7;
        this.second = sheetState;
        this.third = launchScope;
        this.fourth = animatable;
        this.first = function0;
    }

    /**
     * Fixes kind 9. The scope is kept in third, and case 9 reorders the slots into
     * onDragReleased's order: scope, view model, context, drag offset.
     */
    public DispatchingFunction0(LaunchScope launchScope, ProfileViewModel profileViewModel, Context context, MutableFloatState mutableFloatState) {
        this.kind = 9;
        this.third = launchScope;
        this.first = profileViewModel;
        this.second = context;
        this.fourth = mutableFloatState;
    }

    /**
     * Kinds 0 to 10 each have a case. Any other value takes the default branch.
     */
    public DispatchingFunction0(int kind, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.first;
                Object obj2 = this.second;
                Object obj3 = this.third;
                Object obj4 = this.fourth;
                return BasicTooltipKt.a((Function0) obj, (TooltipState) obj2, (LaunchScope) obj3, (MutableState) obj4);
            case 1:
                FocusManager focusManager = (FocusManager) this.first;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.second;
                CargoViewModel cargoViewModel = (CargoViewModel) this.third;
                MutableState shouldCommit$delegate = (MutableState) this.fourth;
                // Focus is cleared before the keyboard is hidden and before submitting. The
                // controller may be null, so it is hidden only when present.
                focusManager.clearFocus(true);
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                // The commit state is reset before submit() runs, so anything submit triggers sees
                // it as null.
                shouldCommit$delegate.setValue(null);
                cargoViewModel.submit();
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composerImpl = (ComposerImpl) this.first;
                ChangeList changeList = (ChangeList) this.second;
                SlotReader slotReader = (SlotReader) this.third;
                MovableContentStateReference invokeMovableContentLambda$runtime_release = (MovableContentStateReference) this.fourth;
                return ComposerImpl.d(composerImpl, changeList, slotReader, invokeMovableContentLambda$runtime_release);
            case 3:
                Function3 function3 = (Function3) this.first;
                MutableIntState monthView = (MutableIntState) this.second;
                MutableIntState dayOfMonth = (MutableIntState) this.third;
                MutableIntState year = (MutableIntState) this.fourth;
                // Passes the three int states as boxed Integers in month, day, year order. For
                // example, states 3, 14 and 25 call function3(3, 14, 25).
                function3.invoke(Integer.valueOf(monthView.getIntValue()), Integer.valueOf(dayOfMonth.getIntValue()), Integer.valueOf(year.getIntValue()));
                return Unit.INSTANCE;
            case 4:
                Function0 onAdd = (Function0) this.first;
                Function1 onImportFromContacts = (Function1) this.second;
                Function0 onSelectFromDeviceContacts = (Function0) this.third;
                MutableState importInput$delegate = (MutableState) this.fourth;
                // Blank text (empty or only whitespace) calls onAdd. Otherwise the text goes to
                // onImportFromContacts. In both cases onSelectFromDeviceContacts runs afterwards.
                if (StringsKt.isBlank((String) importInput$delegate.getValue())) {
                    onAdd.invoke();
                } else {
                    onImportFromContacts.invoke((String) importInput$delegate.getValue());
                }
                onSelectFromDeviceContacts.invoke();
                return Unit.INSTANCE;
            case 5:
                return FragmentNavigator.j((NavBackStackEntry) this.first, (NavigatorState) this.second, (FragmentNavigator) this.third, (Fragment) this.fourth);
            case 6:
                return InfiniteTransitionKt.a(this.first, (InfiniteTransition.TransitionAnimationState) this.second, this.third, (InfiniteRepeatableSpec) this.fourth);
            case 7:
                // Same callee order as the kind 7 constructor's parameters, with the callback
                // stored in first but passed last.
                return ModalBottomSheetKt.b((SheetState) this.second, (LaunchScope) this.third, (Animatable) this.fourth, (Function0) this.first);
            case 8:
                DrawerState gesturesEnabled = (DrawerState) this.first;
                Density density = (Density) this.second;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.third;
                FiniteAnimationSpec finiteAnimationSpec2 = (FiniteAnimationSpec) this.fourth;
                return NavigationDrawerKt.d(gesturesEnabled, density, finiteAnimationSpec, finiteAnimationSpec2);
            case 9:
                LaunchScope scope = (LaunchScope) this.third;
                ProfileViewModel viewModel = (ProfileViewModel) this.first;
                Context context = (Context) this.second;
                MutableFloatState dragOffset$delegate = (MutableFloatState) this.fourth;
                // Returns whatever onDragReleased returns for the released drag.
                return ProfileFragmentKt.onDragReleased(scope, viewModel, context, dragOffset$delegate);
            case 10:
                return RememberNavigationEventStateKt.a((NavigationEventState) this.first, (NavigationEventInfo) this.second, (List) this.third, (List) this.fourth);
            default:
                // Handles kind 11 and any value not matched above.
                return SwipeToDismissBoxKt.h((SwipeToDismissBoxValue) this.first, (Density) this.second, (Function1) this.third, (Function1) this.fourth);
        }
    }
}
