/*
 * Packs a composable call's arguments into one Function2 so the call can run later with a Composer
 * and an int. The tag, fixed by the constructor, picks one of eight targets, and the same generic
 * fields hold different types for different tags, so each constructor only fits the tags whose
 * casts match its fields. Most branches cast the fields back, add the Composer and the Integer
 * second argument, and return the target's result. Tag 1 instead computes its own flags, ignores
 * the second argument and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.TextFieldValue;

import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaAdapter implements Function2 {
    // Selects which composable the captured arguments are forwarded to.
    public final int tag;
    /**
     * Holds the Function0 for tag 0, the TextFieldValue for tag 1, a Function3 or Function2 for
     * tags 2 and 3, the SliderDefaults receiver for tags 4 to 6, and a Function0 for tag 7.
     */
    public final Object callback;
    /**
     * Holds the ImageVector for tag 0, the Function1 for tag 1, a MutableInteractionSource or
     * DrawerState for tags 2 and 3, the slider state or positions for tags 4 to 6, and the second
     * String for tag 7.
     */
    public final Object value;
    /**
     * Usually a Modifier, but a String for tag 1 and a Function2 for tag 7.
     */
    public final Object modifier;
    /**
     * The String label for tags 0, 1 and 7, a Function2 for tags 2 and 3, and the SliderColors for
     * tags 4 to 6.
     */
    public final Object label;
    public final boolean enabled;
    /**
     * Both flag fields go to the target right before the Composer, except in tag 1, where
     * extraFlags comes after it.
     */
    public final int changedFlags;
    public final int extraFlags;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.tag) {
            case 0: {
                Function0 function0 = (Function0) this.callback;
                ImageVector imageVector = (ImageVector) this.value;
                String string = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                int n = (Integer) arg2;
                return DatePickerKt.e((Function0)function0, (ImageVector)imageVector, (String)string, (Modifier)modifier, (boolean)this.enabled, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            case 1: {
                String string = (String)this.label;
                TextFieldValue textFieldValue = (TextFieldValue)this.callback;
                Function1 function1 = (Function1)this.value;
                String string2 = (String)this.modifier;
                Composer composer = (Composer)arg1;
                // Sets bit 0 of the stored flags before normalising them, so stored 4 becomes 5
                // before updateChangedFlags runs.
                int n2 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                DocumentUploadComponentsKt.driverLicenseInputRow((String)string, (TextFieldValue)textFieldValue, (Function1)function1, (String)string2, (boolean)this.enabled, (Composer)composer, (int)n2, (int)this.extraFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function3 function3 = (Function3)this.callback;
                Modifier modifier = (Modifier)this.modifier;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.value;
                Function2 function2 = (Function2)this.label;
                int n = (Integer)arg2;
                return LabelKt.a((Function3)function3, (Modifier)modifier, (MutableInteractionSource)mutableInteractionSource, (boolean)this.enabled, (Function2)function2, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            case 3: {
                Function2 function2 = (Function2)this.callback;
                Modifier modifier = (Modifier)this.modifier;
                DrawerState drawerState = (DrawerState)this.value;
                Function2 function22 = (Function2)this.label;
                int n = (Integer)arg2;
                return NavigationDrawerKt.g(function2, modifier, drawerState, (boolean)this.enabled, function22, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            case 4: {
                SliderDefaults sliderDefaults = (SliderDefaults)this.callback;
                SliderState sliderState = (SliderState)this.value;
                Modifier modifier = (Modifier)this.modifier;
                SliderColors sliderColors = (SliderColors)this.label;
                int n = (Integer)arg2;
                return SliderDefaults.f((SliderDefaults)sliderDefaults, (SliderState)sliderState, (Modifier)modifier, (SliderColors)sliderColors, (boolean)this.enabled, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            case 5: {
                SliderDefaults sliderDefaults = (SliderDefaults)this.callback;
                SliderPositions sliderPositions = (SliderPositions)this.value;
                Modifier modifier = (Modifier)this.modifier;
                SliderColors sliderColors = (SliderColors)this.label;
                int n = (Integer)arg2;
                return SliderDefaults.w((SliderDefaults)sliderDefaults, (SliderPositions)sliderPositions, (Modifier)modifier, (SliderColors)sliderColors, (boolean)this.enabled, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            case 6: {
                SliderDefaults sliderDefaults = (SliderDefaults)this.callback;
                RangeSliderState rangeSliderState = (RangeSliderState)this.value;
                Modifier modifier = (Modifier)this.modifier;
                SliderColors sliderColors = (SliderColors)this.label;
                int n = (Integer)arg2;
                return SliderDefaults.u((SliderDefaults)sliderDefaults, (RangeSliderState)rangeSliderState, (Modifier)modifier, (SliderColors)sliderColors, (boolean)this.enabled, (int)this.changedFlags, (int)this.extraFlags, (Composer)((Composer)arg1), (int)n);
            }
            // Reached by tag 7 and by any other tag not listed above; only the tag-7 constructor
            // fills the fields with the types this branch casts them to.
            default: {
                String string = (String)this.label;
                String string2 = (String)this.value;
                Function2 function2 = (Function2)this.modifier;
                Function0 function0 = (Function0)this.callback;
                Composer composer = (Composer)arg1;
                int n = (Integer)arg2;
                return UserInfoFragmentKt.UserInfoItemRow((String)string, (String)string2, (boolean)this.enabled, (Function2)function2, (Function0)function0, (int)this.changedFlags, (int)this.extraFlags, (Composer)composer, (int)n);
            }
        }
    }

    /**
     * Used for tags 4 to 6: sliderDefaults fills callback, the state or positions object fills
     * value, the colors fill label, and n3 is the tag.
     */
    public ComposableLambdaAdapter(SliderDefaults sliderDefaults, Object object, Modifier modifier, SliderColors sliderColors, boolean bl, int n, int n2, int n3) {
        this.tag = n3;
        this.callback = sliderDefaults;
        this.value = object;
        this.modifier = modifier;
        this.label = sliderColors;
        this.enabled = bl;
        this.changedFlags = n;
        this.extraFlags = n2;
    }

    /**
     * Used for tags 2 and 3: function fills callback and function2 fills label; object must be a
     * MutableInteractionSource for tag 2 or a DrawerState for tag 3.
     */
    public ComposableLambdaAdapter(Function function, Modifier modifier, Object object, boolean bl, Function2 function2, int n, int n2, int n3) {
        this.tag = n3;
        this.callback = function;
        this.modifier = modifier;
        this.value = object;
        this.enabled = bl;
        this.label = function2;
        this.changedFlags = n;
        this.extraFlags = n2;
    }

    /**
     * Fixes tag 0, with the icon in value and the text in label.
     */
    public ComposableLambdaAdapter(Function0 function0, ImageVector imageVector, String string, Modifier modifier, boolean bl, int n, int n2) {
        this.tag = 0;
        this.callback = function0;
        this.value = imageVector;
        this.label = string;
        this.modifier = modifier;
        this.enabled = bl;
        this.changedFlags = n;
        this.extraFlags = n2;
    }

    /**
     * Fixes tag 1: the first String goes to label and the second String to modifier.
     */
    public ComposableLambdaAdapter(String string, TextFieldValue textFieldValue, Function1 function1, String string2, boolean bl, int n, int n2) {
        this.tag = 1;
        this.label = string;
        this.callback = textFieldValue;
        this.value = function1;
        this.modifier = string2;
        this.enabled = bl;
        this.changedFlags = n;
        this.extraFlags = n2;
    }

    /**
     * Fixes tag 7, the tag the default branch handles.
     */
    public ComposableLambdaAdapter(String string, String string2, boolean bl, Function2 function2, Function0 function0, int n, int n2) {
        this.tag = 7;
        this.label = string;
        this.value = string2;
        this.enabled = bl;
        this.modifier = function2;
        this.callback = function0;
        this.changedFlags = n;
        this.extraFlags = n2;
    }
}
