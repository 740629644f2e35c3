/*
 * Packages a composable call with its captured arguments as a Function2 of (Composer, Integer), so
 * the same call can be run again with a new composer. invoke switches on kind to pick one of
 * nineteen explicit targets or the default one, casting first, second and third to that target's
 * parameter types. Library targets receive the stored changed value and the unboxed flags
 * argument. The app's own composables receive only updateChangedFlags(changed | 1), and for them
 * the flags argument is just null-checked or unboxed. All fields are final, so one instance always
 * repeats the same call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposableThunk implements Function2 {
    /**
     * Selects the call in invoke: each value from 0 to 18 maps to one case, and any other value
     * falls through to the default TopBanner call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Bit flags captured at construction; library targets get the value as is, while app targets
     * get it with bit 0 set and passed through updateChangedFlags.
     */
    public final int changed;

    /**
     * Always builds kind 7, the CustomBasicDialog call, and takes its parameters as first, third,
     * second, the same order that call uses (Function0, Function2, Function2).
     */
    public ComposableThunk(Function0 first, Function2 third, Function2 second, int changed) {
        this.kind = 7;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) first, (Alignment) second, (Function2) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) first, (Function5) second, (Function2) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                ((Integer) flags).getClass();
                // flags is only checked for null here; bit 0 is set before updateChangedFlags, so
                // a captured changed of 6 is passed in as updateChangedFlags(7).
                BottomNavigationBarKt.BottomNavigationBar((NavController) first, (ActivityLauncherHolder) second, (Function0) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                return CanvasKt.a((Modifier) first, (String) second, (Function1) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                // second and third go to this target without casts, as plain Object values.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) first, this.second, this.third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return CoreTextFieldKt.o((Modifier) first, (TextFieldSelectionManager) second, (Function2) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 6:
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 7:
                ((Integer) flags).getClass();
                // Arguments go in the order first, third, second, which swaps the last two
                // relative to the field names.
                DialogComponents2.CustomBasicDialog((Function0) first, (Function2) third, (Function2) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) flags).getClass();
                DocumentUploadDialogKt.errorExamplesSection((List) first, (List) second, (Modifier) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                return ExposedDropdownMenu_androidKt.a((View) first, (Density) second, (Function0) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 10:
                ((Integer) flags).intValue();
                IdCardKeyboardComponents.idCardKeyboard((String) first, (Function1) second, (Function0) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                return LifecycleEffectKt.a((LifecycleOwner) first, (LifecycleResumePauseEffectScope) second, (Function1) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 12:
                return LifecycleEffectKt.f((LifecycleOwner) first, (LifecycleStartStopEffectScope) second, (Function1) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 13:
                return NavBackStackEntryProviderKt.c((NavBackStackEntry) first, (SaveableStateHolder) second, (Function2) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 14:
                ((Integer) flags).intValue();
                PayeeListComponentsKt.VehicleStatusCard((String) first, (String) second, (Function0) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                // second is passed without a cast, as in case 4.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) first, this.second, (Function2) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 16:
                // third comes before first in this call; the Function2 constructor below lists its
                // parameters in that same order.
                return SegmentedButtonKt.i((Function2) third, (Function2) first, (PaddingValues) second, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 17:
                return TextLinkScope.h((TextLinkScope) first, (Object[]) second, (Function1) third, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 18:
                return TimePickerDialogKt.c((Function2) third, (Function2) first, (Function3) second, this.changed, (Composer) composer, ((Integer) flags).intValue());
            // Any kind outside 0 to 18, negatives included, ends here.
            default:
                ((Integer) flags).intValue();
                TopBannerKt.TopBanner((Context) first, (String) second, (List) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: changed and kind come first, then the three arguments in the order most
     * cases pass them.
     */
    public ComposableThunk(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Constructor for targets whose first two parameters are Function2 values, with third listed
     * before first as in cases 16 and 18; second stays untyped.
     */
    public ComposableThunk(Function2 third, Function2 first, Object second, int changed, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
