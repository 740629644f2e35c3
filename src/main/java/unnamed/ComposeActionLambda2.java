/*
 * One Function2 class serves as the restart callback for seven composables that each take a text
 * and a click callback. The constructor stores a kind selector, the string, the Function0 and the
 * caller's changed flags. invoke picks the composable by kind and passes it the Composer it
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quadavel.driver.ui.activities.ImagePreviewActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda2 implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    /**
     * The arguments arrive as changed, kind, text, onClick. Swapping the two ints selects the
     * wrong composable and passes the wrong flags.
     */
    public ComposeActionLambda2(int changed, int kind, String text, Function0 onClick) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Every kind except 3 ignores changedArg. Each re-runs its composable with
                // updateChangedFlags(changed | 1) and returns Unit. For example, stored flags of 4
                // become updateChangedFlags(5).
                CargoScreenKt.quantityInputField(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                DocumentUploadComponentsKt.driverLicenseSelectionRow(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                IdCardKeyboardComponents.idCardKeyButton(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 instead hands renderImagePreview the raw stored flags and the incoming
                // Integer, and returns that function's result.
                return ImagePreviewActivityKt.renderImagePreview(this.text, this.onClick, this.changed, ((Composer)composerArg), ((Integer)changedArg));
            }
            case 4: {
                PersonalInfoComponentsKt.idNumberSelectionRow(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                SetPayeeComponentsKt.setPayeeHeader(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached by 6 and by every value outside 0 to 5, negatives included.
                SetPayeeComponentsKt.otherRecipientDisabledDialog(this.text, this.onClick, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
            }
        }
    }
}
