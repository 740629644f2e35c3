/*
 * One Function1 class stands in for many single-argument lambdas. The constructor fixes an integer
 * kind. invoke casts its argument to the type that kind expects, calls a static helper from
 * Compose, Navigation or the app's fragments, and returns that helper's result. The only state is
 * the final kind field. Each kind must be paired with an argument of the matching type, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;
import com.quadavel.driver.ui.fragments.MessageFragmentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeFunction1 implements Function1 {
    /**
     * Values 0 to 28 pick specific helpers. Every other value, negatives included, reaches the
     * NavDeepLinkBuilder default.
     */
    public final int kind;

    public ComposeFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Kinds 0 to 5 go to Compose foundation, material3 and activity-compose helpers.
                // Kinds 2 and 3 both call LegacyTextInputMethodRequest, 2 with a List and 3 with
                // an ImeAction.
                return LazyStaggeredGridState.b(((List)item));
            }
            case 1: {
                return LegacyTextFieldState.d(((TextFieldValue)item));
            }
            case 2: {
                return LegacyTextInputMethodRequest.c(((List)item));
            }
            case 3: {
                return LegacyTextInputMethodRequest.b(((ImeAction)item));
            }
            case 4: {
                return ListItemKt.a(((SemanticsPropertyReceiver)item));
            }
            case 5: {
                return LocalActivityKt.a(((CompositionLocalAccessorScope)item));
            }
            case 6: {
                // Kinds 6 to 11 route to MainBottomNavFragment helpers. Kind 6 takes a
                // NavOptionsBuilder and kind 7 a PopUpToBuilder. Kinds 8 to 11 each pass an
                // AnimatedContentTransitionScope to a different helper.
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$0$lambda$7$lambda$5$lambda$4((NavOptionsBuilder)item);
            }
            case 7: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$1$lambda$5$lambda$2((PopUpToBuilder)item);
            }
            case 8: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$2$lambda$6$lambda$1((AnimatedContentTransitionScope)item);
            }
            case 9: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$3$lambda$6$lambda$2((AnimatedContentTransitionScope)item);
            }
            case 10: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$4$lambda$7$lambda$1((AnimatedContentTransitionScope)item);
            }
            case 11: {
                return MainBottomNavFragmentKt.updateMainBottomNavScreen$lambda$8$5$lambda$7$lambda$2((AnimatedContentTransitionScope)item);
            }
            case 12: {
                // Kinds 12 and 13 both take a MessageItem but call two different MessageFragment
                // helpers.
                return MessageFragmentKt.MessageListContent$lambda$6$lambda$3$lambda$2((MessageItem)item);
            }
            case 13: {
                return MessageFragmentKt.MessageListContent$lambda$6$lambda$3$lambda$2$lambda$1((MessageItem)item);
            }
            case 14: {
                return ModalBottomSheetKt.g(((SheetValue)item));
            }
            case 15: {
                // The argument must be a boxed Float. A Double or Integer in this position throws
                // at the cast.
                return ModalWideNavigationRailState.a(((Float)item));
            }
            case 16: {
                return MultiParagraphKt.a(((ParagraphInfo)item));
            }
            case 17: {
                // Kinds 17, 18 and 28 all take CreationExtras but call three different helpers.
                return NavBackStackEntryImpl.a(((CreationExtras)item));
            }
            case 18: {
                return NavBackStackEntryProviderKt.a(((CreationExtras)item));
            }
            case 19: {
                // Kinds 19 to 27 go to NavController and NavControllerImpl, with argument types
                // varying per kind. Kind 21 takes a Context.
                return NavController.f(((AnimBuilder)item));
            }
            case 20: {
                return NavController.d(((PopUpToBuilder)item));
            }
            case 21: {
                return NavController.a(((Context)item));
            }
            case 22: {
                return NavControllerImpl.d(((NavBackStackEntry)item));
            }
            case 23: {
                return NavControllerImpl.j(((NavDestination)item));
            }
            case 24: {
                return NavControllerImpl.k(((NavDestination)item));
            }
            case 25: {
                return NavControllerImpl.m(((NavDestination)item));
            }
            case 26: {
                return NavControllerImpl.e(((NavBackStackEntry)item));
            }
            case 27: {
                return NavControllerImpl.l(((NavOptionsBuilder)item));
            }
            case 28: {
                return NavControllerViewModelKt.a(((CreationExtras)item));
            }
            default: {
                // Reached by 29 and by every unlisted value. The Context cast here means an
                // unexpected kind given a Context runs NavDeepLinkBuilder.b rather than throwing.
                return NavDeepLinkBuilder.b(((Context)item));
            }
        }
    }
}
