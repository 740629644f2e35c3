/*
 * A Function2 that holds the captured arguments of one of four composable calls. When it is
 * invoked with a Composer and a boxed int, it calls that composable again with those arguments.
 * The constructor used fixes classId and decides what each generic Object field holds, so most
 * field names fit only the classId 0 and 1 layouts. invoke reads every slot first and then casts
 * each slot per case. Cases 0 to 2 return the callee's own result; the last case calls
 * StringInputRow and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentContentLambda implements Function2 {
  /**
   * 0 selects IconButtonKt.a, 1 selects SwitchKt.b and 2 selects TooltipKt.h. Any other value,
   * which the String constructor sets to 3, goes to StringInputRow.
   */
  public final int classId;
  /**
   * Holds a Function1 for classId 0, 1 and 3, but a PopupPositionProvider for classId 2.
   */
  public final Object $onCheckedChange;
  /**
   * Holds IconToggleButtonColors, SwitchColors, a Function3 or the second String, depending on
   * classId.
   */
  public final Object $colors;
  public final Object $interactionSource;
  /**
   * Holds a Modifier for classId 0 to 2, but the first String for classId 3.
   */
  public final Object $modifier;
  public final boolean $checked;
  public final boolean $enabled;
  public final Function $content;
  public final int $changed;
  public final int $default;

  /**
   * For classId 2, the two booleans go to $checked and $enabled in that order and reach
   * TooltipKt.h as its fifth and sixth arguments.
   */
  public ComponentContentLambda(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, boolean z, boolean z2, Function2 function2, int i, int i2) {
    this.classId = 2;
    this.$onCheckedChange = popupPositionProvider;
    this.$colors = function3;
    this.$interactionSource = tooltipState;
    this.$modifier = modifier;
    this.$checked = z;
    this.$enabled = z2;
    this.$content = function2;
    this.$changed = i;
    this.$default = i2;
  }

  /**
   * For classId 3, the three Strings go to $modifier, $colors and $interactionSource in order, and
   * invoke casts them back in that same order.
   */
  public ComponentContentLambda(String str, String str2, Function1 function1, String str3, boolean z, boolean z2, Function1 function12, int i, int i2) {
    this.classId = 3;
    this.$modifier = str;
    this.$colors = str2;
    this.$onCheckedChange = function1;
    this.$interactionSource = str3;
    this.$checked = z;
    this.$enabled = z2;
    this.$content = function12;
    this.$changed = i;
    this.$default = i2;
  }

  /**
   * The classId 1 and classId 0 overloads are told apart by what follows the Modifier. Here it is
   * a Function2; in the classId 0 overload it is a boolean.
   */
  public ComponentContentLambda(boolean z, Function1 function1, Modifier modifier, Function2 function2, boolean z2, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
    this.classId = 1;
    this.$checked = z;
    this.$onCheckedChange = function1;
    this.$modifier = modifier;
    this.$content = function2;
    this.$enabled = z2;
    this.$colors = switchColors;
    this.$interactionSource = mutableInteractionSource;
    this.$changed = i;
    this.$default = i2;
  }

  public ComponentContentLambda(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
    this.classId = 0;
    this.$checked = z;
    this.$onCheckedChange = function1;
    this.$modifier = modifier;
    this.$enabled = z2;
    this.$colors = iconToggleButtonColors;
    this.$interactionSource = mutableInteractionSource;
    this.$content = function2;
    this.$changed = i;
    this.$default = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    int i = this.classId;
    Function function = this.$content;
    Object obj3 = this.$interactionSource;
    Object obj4 = this.$onCheckedChange;
    Object obj5 = this.$colors;
    Object obj6 = this.$modifier;
    switch (i) {
      case 0:
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return IconButtonKt.a(this.$checked, (Function1) obj4, (Modifier) obj6, this.$enabled, (IconToggleButtonColors) obj5, (MutableInteractionSource) obj3, (Function2) function, this.$changed, this.$default, composer, intValue);
      case 1:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return SwitchKt.b(this.$checked, (Function1) obj4, (Modifier) obj6, (Function2) function, this.$enabled, (SwitchColors) obj5, (MutableInteractionSource) obj3, this.$changed, this.$default, composer2, intValue2);
      case 2:
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        return TooltipKt.h((PopupPositionProvider) obj4, (Function3) obj5, (TooltipState) obj3, (Modifier) obj6, this.$checked, this.$enabled, (Function2) function, this.$changed, this.$default, composer3, intValue3);
      default:
        String str = (String) obj6;
        String str2 = (String) obj5;
        Function1 function1 = (Function1) obj4;
        String str3 = (String) obj3;
        Function1 function12 = (Function1) function;
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The passed int is unboxed but not used, though a null or non-Integer argument still
        // throws. This case derives its flags from $changed instead: a $changed of 6 becomes 7
        // after the OR with 1, and that value goes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        VehicleCertificationManualInputComponents.StringInputRow(str, str2, function1, str3, this.$checked, this.$enabled, function12, composer4, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
  }
}
