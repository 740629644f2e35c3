/*
 * Restart lambda for composables: each constructor captures a full argument list plus two flag
 * ints and fixes kind, and invoke replays that list with the Composer it receives. Kind 0 calls
 * DocumentUploadComponentsKt.driverLicenseManualInputSection; kind 1 calls OutlinedTextFieldKt.a.
 * The fields are shared, so one field holds different types per kind, and each branch of invoke
 * casts it back to the type its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable restart lambda shared by two call shapes; {@code kind} selects
 * which composable is invoked with the captured arguments.
 */
public final class OutlinedTextFieldLambda implements Function2 {

    /**
     * Set only by the constructors: 0 by the one taking Long and String arguments, 1 by the one
     * taking Function2 and Function3, so it is only ever 0 or 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object leading;
    public final Object trailing;
    public final Function onLeadingClick;
    public final Function onTrailingClick;
    public final Object prefix;
    public final Function onIconClick;
    public final Object suffix;
    public final Function1 onLayout;
    /**
     * For kind 1 this field holds a TextFieldLabelPosition rather than a String, and supporting
     * holds a FloatProducer; read each field by the constructor that filled it.
     */
    public final Object placeholder;
    public final Function onValueChange;
    public final boolean enabled;
    public final Function onFocusChange;
    public final Object supporting;
    /**
     * Holds a Function1 for kind 0 and a PaddingValues for kind 1.
     */
    public final Object onLabelChange;
    /**
     * Stored unchanged; kind 0 passes both ints through updateChangedFlags when replaying, while
     * kind 1 passes them on as is.
     */
    public final int changedFlags;
    public final int forceRecomposeFlags;

    /**
     * Kind 0 constructor; the Long and String arguments are widened to Object fields and cast back
     * in invoke.
     */
    public OutlinedTextFieldLambda(Modifier modifier, Long leading, Long trailing, Function0 onLeadingClick, Function0 onTrailingClick, String prefix, Function0 onIconClick, String suffix, Function1 onLayout, String placeholder, Function1 onValueChange, boolean enabled, Function1 onFocusChange, String supporting, Function1 onLabelChange, int changedFlags, int forceRecomposeFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.prefix = prefix;
        this.onIconClick = onIconClick;
        this.suffix = suffix;
        this.onLayout = onLayout;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onFocusChange = onFocusChange;
        this.supporting = supporting;
        this.onLabelChange = onLabelChange;
        this.changedFlags = changedFlags;
        this.forceRecomposeFlags = forceRecomposeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Long leading = (Long) this.leading;
                Long trailing = (Long) this.trailing;
                Function0 onLeadingClick = (Function0) this.onLeadingClick;
                Function0 onTrailingClick = (Function0) this.onTrailingClick;
                String prefix = (String) this.prefix;
                Function0 onIconClick = (Function0) this.onIconClick;
                String suffix = (String) this.suffix;
                String placeholder = (String) this.placeholder;
                Function1 onValueChange = (Function1) this.onValueChange;
                Function1 onFocusChange = (Function1) this.onFocusChange;
                String supporting = (String) this.supporting;
                Function1 onLabelChange = (Function1) this.onLabelChange;
                Composer c = (Composer) composer;
                ((Integer) changed).intValue();
                // Sets the lowest bit of the captured changed mask before normalising it, while
                // the force flags are normalised unchanged.
                int updateCL = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateFRS = RecomposeScopeImplKt.updateChangedFlags(this.forceRecomposeFlags);
                DocumentUploadComponentsKt.driverLicenseManualInputSection(modifier, leading, trailing, onLeadingClick, onTrailingClick, prefix, onIconClick, suffix, onLayout, placeholder, onValueChange, this.enabled, onFocusChange, supporting, onLabelChange, c, updateCL, updateFRS);
                return Unit.INSTANCE;
            }
            // Kind 1 keeps the captured ints raw and forwards the invoke arguments, composer and
            // unboxed changed, as the last two parameters.
            default:
                return OutlinedTextFieldKt.a(modifier, (Function2) leading, (Function3) trailing, (Function2) onLeadingClick, (Function2) onTrailingClick, (Function2) onIconClick, (Function2) prefix, (Function2) suffix, enabled, (TextFieldLabelPosition) placeholder, (FloatProducer) supporting, onLayout, (Function2) onValueChange, (Function2) onFocusChange, (PaddingValues) onLabelChange, changedFlags, forceRecomposeFlags, (Composer) composer, ((Integer)changed).intValue());
        }
    }

    /**
     * Kind 1 constructor; its parameter order differs from kind 0, with onIconClick before prefix
     * and enabled ninth, matching the call in invoke.
     */
    public OutlinedTextFieldLambda(Modifier modifier, Function2 leading, Function3 trailing, Function2 onLeadingClick, Function2 onTrailingClick, Function2 onIconClick, Function2 prefix, Function2 suffix, boolean enabled, TextFieldLabelPosition placeholder, FloatProducer supporting, Function1 onLayout, Function2 onValueChange, Function2 onFocusChange, PaddingValues onLabelChange, int changedFlags, int forceRecomposeFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.onIconClick = onIconClick;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.supporting = supporting;
        this.onLayout = onLayout;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onLabelChange = onLabelChange;
        this.changedFlags = changedFlags;
        this.forceRecomposeFlags = forceRecomposeFlags;
    }
}
