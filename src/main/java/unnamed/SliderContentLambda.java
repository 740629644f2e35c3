/*
 * Composable-content function that captures slider arguments and, on invoke(composer, changed),
 * forwards them to one of SliderDefaults' static helpers. Kind 0 calls e and kind 1 calls d with a
 * SliderState, and any other kind calls a with a RangeSliderState. Every kind passes the stored
 * fields in the same order, followed by the composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderContentLambda implements Function2 {
    public final int kind;
    public final SliderDefaults defaults;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * Typed as Object because other kinds hold a RangeSliderState; the cast in invoke throws
     * ClassCastException if the kind and the state type do not match.
     */
    public final Object state;
    public final float step;
    public final int steps;
    public final Function3 thumb;
    public final int flags;
    public final float valueEnd;
    public final float valueStart;

    /**
     * Fixes kind to 1; the three floats go to valueStart, valueEnd and step, in that order.
     */
    public SliderContentLambda(SliderDefaults defaults, SliderState sliderState, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, float f3, int i, int i2) {
        this.kind = 1;
        this.defaults = defaults;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.thumb = function3;
        this.valueStart = f;
        this.valueEnd = f2;
        this.step = f3;
        this.steps = i;
        this.flags = i2;
    }

    /**
     * The caller supplies the kind as the last argument. Here the first float, placed before the
     * modifier, becomes valueStart, and the later two become valueEnd and step.
     */
    public SliderContentLambda(SliderDefaults defaults, Object obj, float f, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f2, float f3, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = defaults;
        this.state = obj;
        this.valueStart = f;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = sliderColors;
        this.content = function2;
        this.thumb = function3;
        this.valueEnd = f2;
        this.step = f3;
        this.steps = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be a boxed Integer; it is unboxed and passed as the
                // final argument.
                int intValue = ((Integer) obj2).intValue();
                Object obj3 = this.state;
                Composer composer = (Composer) obj;
                return SliderDefaults.e(this.defaults, (SliderState) obj3, this.valueStart, this.modifier, this.enabled, this.colors, this.content, this.thumb, this.valueEnd, this.step, this.steps, this.flags, composer, intValue);
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                Object obj4 = this.state;
                Composer composer2 = (Composer) obj;
                return SliderDefaults.d(this.defaults, (SliderState) obj4, this.valueStart, this.modifier, this.enabled, this.colors, this.content, this.thumb, this.valueEnd, this.step, this.steps, this.flags, composer2, intValue2);
            default:
                int intValue3 = ((Integer) obj2).intValue();
                Object obj5 = this.state;
                Composer composer3 = (Composer) obj;
                return SliderDefaults.a(this.defaults, (RangeSliderState) obj5, this.valueStart, this.modifier, this.enabled, this.colors, this.content, this.thumb, this.valueEnd, this.step, this.steps, this.flags, composer3, intValue3);
        }
    }
}
