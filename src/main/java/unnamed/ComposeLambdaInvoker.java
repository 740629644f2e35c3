/*
 * Implements a three-argument function whose behaviour is chosen by id, so one class stands in for
 * many lambdas. Cases 0 and 2 forward a scope, a composer and changed flags to content functions.
 * Cases 1 and 3 to 7 draw a single text label inside a RowScope. Cases 8 to 12 and the default
 * cast all three arguments to the types each target expects and forward them to library functions.
 * The id is fixed at construction, so an instance always runs the same branch, and callers must
 * pass arguments of the types that branch casts to, or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import com.quadavel.driver.ui.fragments.ComposableSingletons$UserInfoFragmentKt;
import com.quadavel.driver.ui.fragments.ComposableSingletons$WaybillFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaInvoker implements Function3 {
    /**
     * Selects the branch in invoke; any value outside 0 to 12 reaches the default case.
     */
    public final int id;

    public ComposeLambdaInvoker(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int id = this.id;
        // Stays false, so the first shouldExecute argument below depends only on the bit test.
        boolean executeByDefault = false;
        switch (id) {
            case 0:
                // Returns whatever the fragment's row content call returns.
                return ComposableSingletons$UserInfoFragmentKt.rowContent((RowScope) first, (Composer) second, (Integer) third);
            case 1: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                // Unboxing throws a NullPointerException if third is null. Worked example of the
                // test below: with 0x10, (0x10 & 0x11) is 16, so shouldExecute gets false; with
                // 0x11 or 0, the masked value is 17 or 0, so it gets true. intValue & 1 is passed
                // as the second argument.
                int intValue = (Integer) third;
                ComplaintLambdaHolder singletons = ComplaintLambdaHolder.INSTANCE;
                // scope is used only for this null check through getClass.
                scope.getClass();
                // Skip the body when nothing has changed since the last composition
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    // Tracing is paired. An event starts here only while tracing is in progress,
                    // and traceEventEnd runs after the text under the same check, so each started
                    // event is ended.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(800005376, intValue, -1, "com.quadavel.driver.ui.screens.ComposableSingletons$WaybillComplaintScreenKt.lambda$800005376.<anonymous> (WaybillComplaintScreen.kt:340)");
                    }
                    // A 16 sp font size, passed as the fifth Text argument.
                    long sp = TextUnitKt.getSp(16);
                    // Draws the label in white at the size computed above and passes composer
                    // through.
                    TextKt.Text_Nvy7gAk("提交", null, Color.Companion.getWhite_0d7_KjU(), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is not executed, the group's stored content is kept and Unit
                    // is still returned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Same pattern as case 0, but the first argument is a LazyItemScope.
                return ComposableSingletons$WaybillFragmentKt.itemContent((LazyItemScope) first, (Composer) second, (Integer) third);
            // Cases 3 to 7 repeat case 1's structure with a 12 sp size, a colour from
            // ColorKt.Color, and their own label and trace key.
            case 3: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                ComposableLambdas singletons = ComposableLambdas.INSTANCE;
                scope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(104333120, intValue, -1, "com.quadavel.driver.ui.components.ComposableSingletons$WaybillItemKt.lambda$104333120.<anonymous> (WaybillItem.kt:567)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    // Cases 3 to 7 share this argument layout, which differs from case 1 in the
                    // values after the colour and size. Only the label and colour value change
                    // between these five cases.
                    TextKt.Text_Nvy7gAk("取消运单", null, ColorKt.Color(4294255149L), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24966, 24576, 245738);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                ComposableLambdas singletons = ComposableLambdas.INSTANCE;
                scope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1182542807, intValue, -1, "com.quadavel.driver.ui.components.ComposableSingletons$WaybillItemKt.lambda$-1182542807.<anonymous> (WaybillItem.kt:592)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    TextKt.Text_Nvy7gAk("补传回单", null, ColorKt.Color(4279800063L), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24966, 24576, 245738);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                ComposableLambdas singletons = ComposableLambdas.INSTANCE;
                scope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1358886269, intValue, -1, "com.quadavel.driver.ui.components.ComposableSingletons$WaybillItemKt.lambda$1358886269.<anonymous> (WaybillItem.kt:619)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    TextKt.Text_Nvy7gAk("接单", null, ColorKt.Color(4294937600L), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24966, 24576, 245738);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                ComposableLambdas singletons = ComposableLambdas.INSTANCE;
                scope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1282286348, intValue, -1, "com.quadavel.driver.ui.components.ComposableSingletons$WaybillItemKt.lambda$-1282286348.<anonymous> (WaybillItem.kt:642)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    // Uses the same colour value as case 5, with a different label.
                    TextKt.Text_Nvy7gAk("装货", null, ColorKt.Color(4294937600L), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24966, 24576, 245738);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                ComposableLambdas singletons = ComposableLambdas.INSTANCE;
                scope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16 ? true : executeByDefault, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2119081291, intValue, -1, "com.quadavel.driver.ui.components.ComposableSingletons$WaybillItemKt.lambda$-2119081291.<anonymous> (WaybillItem.kt:665)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    TextKt.Text_Nvy7gAk("卸货", null, ColorKt.Color(4293958931L), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24966, 24576, 245738);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8:
                // Each remaining case casts its three arguments and forwards them; an argument of
                // the wrong type fails at its cast.
                return DragGestureDetectorKt.p((PointerInputChange) first, (PointerInputChange) second, (Offset) third);
            case 9:
                return Operation.TestOperation.a((Applier) first, (SlotWriter) second, (RememberManager) third);
            case 10:
                return SliderDefaults.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            case 11:
                // Here the third argument stays a boxed Integer, unlike cases 1 and 3 to 7, which
                // unbox it.
                return WindowInsetsConnection_androidKt.b((Modifier) first, (Composer) second, (Integer) third);
            case 12:
                return WindowInsetsSizeKt.d((WindowInsets) first, (LayoutDirection) second, (Density) third);
            default:
                // Uses the same argument types as case 12 but calls a different function.
                return WindowInsetsSizeKt.a((WindowInsets) first, (LayoutDirection) second, (Density) third);
        }
    }
}
