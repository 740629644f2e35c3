/*
 * Renders one of several dialog buttons in Compose, chosen by an int code fixed at construction,
 * all wired to the same click callback. Codes 0 to 2 each build a button around a prebuilt content
 * lambda from DialogComposables or PayeeDialogComposables. Any other code delegates to
 * WebViewFragmentKt.renderBackIcon with the callback. Compose calls invoke with a Composer and its
 * change flags, and each branch returns Unit or the delegate's result.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import com.quadavel.driver.ui.fragments.WebViewFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogButtonContent implements Function2 {

    /**
     * Selects the branch on every invoke, so a given instance always draws the same button.
     */
    public final int kind;
    /**
     * Passed unchanged as the click handler of whichever button or icon the code selects.
     */
    public final Function0 onClick;

    public DialogButtonContent(int n, Function0 function0) {
        this.kind = n;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // Change flags from the caller; their low two bits feed the skip decision below.
                int n = (Integer)object2;
                // The body runs unless the low two bits equal 2 and the composer allows skipping.
                // Otherwise the whole group is skipped, so the slot table stays in step with the
                // previous composition.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // The trace start and end calls are guarded by the same check, so they stay
                    // paired around the button call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1903577889, n, -1, "com.quadavel.driver.ui.components.DebugH5Dialog.<anonymous> (DialogComponents.kt:188)");
                    }
                    DialogComposables.INSTANCE.getClass();
                    ComposableLambda composableLambda = DialogComposables.debugH5ButtonContent;
                    // A text-style button with default shape and colors; only the click handler
                    // and content lambda are supplied. The trailing integers are Compose's changed
                    // and default flags, passed as they stand.
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3)composableLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-710332043, n, -1, "com.quadavel.driver.ui.components.payee.RecipientTypeSwitchDisabledDialog.<anonymous> (SetPayeeComponents.kt:457)");
                    }
                    // Kinds 1 and 2 share one filled-button style: 24 dp rounded corners, a fixed
                    // container color and white content. They differ only in the content lambda
                    // they read.
                    RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24.0f));
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(0xFF5F91FEL), Color.Companion.getWhite_0d7_KjU(), 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x36, 12);
                    PayeeDialogComposables.INSTANCE.getClass();
                    ComposableLambda composableLambda = PayeeDialogComposables.recipientTypeSwitchButtonContent;
                    ButtonKt.Button(this.onClick, null, false, roundedCornerShape, buttonColors, null, null, null, null, (Function3)composableLambda, composer, 805306368, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1493981810, n, -1, "com.quadavel.driver.ui.components.payee.OtherRecipientDisabledDialog.<anonymous> (SetPayeeComponents.kt:422)");
                    }
                    // Same shape and colors as kind 1; only the content lambda read below differs.
                    RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24.0f));
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(0xFF5F91FEL), Color.Companion.getWhite_0d7_KjU(), 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x36, 12);
                    PayeeDialogComposables.INSTANCE.getClass();
                    ComposableLambda composableLambda = PayeeDialogComposables.otherRecipientButtonContent;
                    ButtonKt.Button(this.onClick, null, false, roundedCornerShape, buttonColors, null, null, null, null, (Function3)composableLambda, composer, 805306368, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Any code other than 0, 1 or 2 draws the back icon instead of a dialog button, with the
        // same click callback and change flags.
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        return WebViewFragmentKt.renderBackIcon(this.onClick, composer, n);
    }
}
