package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Kotlin lambda from a Jetpack Compose composable invocation captured as a replay lambda.
public final class SearchBarSliderLambda implements Function2 {
  /**
   * 0 invokes SearchBarKt.e, 1 invokes SliderDefaults.m and any other value invokes
   * SliderDefaults.r.
   */
  public final int kind;
  /**
   * Holds a Function1 for kind 0 and the SliderDefaults object for the slider kinds.
   */
  public final Object defaults;
  /**
   * Holds a Shape for kind 0, a RangeSliderState for kind 1 and a SliderState for any other kind.
   */
  public final Object shape;
  public final Modifier modifier;
  public final boolean enabled;
  /**
   * Holds SearchBarColors for kind 0 and SliderColors for the slider kinds.
   */
  public final Object colors;
  public final Function2 content;
  public final Function3 expandedContent;
  public final float width;
  public final float height;
  public final int flagsOne;
  public final int flagsTwo;

  /**
   * Creates a replay lambda that invokes {@code SearchBarKt.e}.
   *
   * @param content composable slot
   * @param enabled boolean flag passed through
   * @param defaults callback passed through
   * @param modifier modifier
   * @param shape shape
   * @param colors search bar colors
   * @param width first float passed through
   * @param height second float passed through
   * @param expandedContent content slot
   * @param flagsOne first integer passed through
   * @param flagsTwo second integer passed through
   */
  public SearchBarSliderLambda(Function2 content, boolean enabled, Function1 defaults, Modifier modifier, Shape shape, SearchBarColors colors, float width, float height, Function3 expandedContent, int flagsOne, int flagsTwo) {
    // Fixed to kind 0. This is the only constructor that stores a Function1 in defaults, which the
    // search bar branch expects.
    this.kind = 0;
    this.content = content;
    this.enabled = enabled;
    this.defaults = defaults;
    this.modifier = modifier;
    this.shape = shape;
    this.colors = colors;
    this.width = width;
    this.height = height;
    this.expandedContent = expandedContent;
    this.flagsOne = flagsOne;
    this.flagsTwo = flagsTwo;
  }

  /**
   * Creates a replay lambda that invokes {@code SliderDefaults.m} or {@code SliderDefaults.r}.
   *
   * @param defaults SliderDefaults object used to invoke the composable
   * @param shape slider state
   * @param modifier modifier
   * @param enabled boolean flag passed through
   * @param colors slider colors
   * @param content composable slot
   * @param expandedContent content slot
   * @param width first float passed through
   * @param height second float passed through
   * @param flagsOne first integer passed through
   * @param flagsTwo second integer passed through
   * @param kind selects which composable this lambda invokes
   */
  public SearchBarSliderLambda(SliderDefaults defaults, Object shape, Modifier modifier, boolean enabled, SliderColors colors, Function2 content, Function3 expandedContent, float width, float height, int flagsOne, int flagsTwo, int kind) {
    // Meant for the slider kinds, because the search bar branch expects a Function1 in defaults
    // and this constructor stores SliderDefaults there.
    this.kind = kind;
    this.defaults = defaults;
    this.shape = shape;
    this.modifier = modifier;
    this.enabled = enabled;
    this.colors = colors;
    this.content = content;
    this.expandedContent = expandedContent;
    this.width = width;
    this.height = height;
    this.flagsOne = flagsOne;
    this.flagsTwo = flagsTwo;
  }

  /**
   * Invokes the selected composable with the captured arguments.
   *
   * @param first Kotlin lambda arguments supplied by the caller
   * @param second Kotlin lambda arguments supplied by the caller
   * @return Compose composable result
   */
  @Override
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    // Only these three fields change type with kind. Every branch passes the remaining fields in
    // the same positions.
    Object capturedColors = this.colors;
    Object capturedShape = this.shape;
    Object object3 = this.defaults;
    switch (kind) {
      case 0:
        Function1 container = (Function1)object3;
        Shape decode = (Shape)capturedShape;
        SearchBarColors date = (SearchBarColors)capturedColors;
        Composer $composer2 = (Composer)first;
        // The caller's int is forwarded as the final argument after flagsOne and flagsTwo, not
        // replaced by them.
        int $force2 = ((Integer)second).intValue();
        return SearchBarKt.e(content, enabled, container, modifier, decode, date, width, height, expandedContent, flagsOne, flagsTwo, $composer2, $force2);
      case 1:
        SliderDefaults composer2 = (SliderDefaults)object3;
        // Kind 1 uses the range slider state; the default branch below uses the single-value
        // SliderState.
        RangeSliderState value = (RangeSliderState)capturedShape;
        SliderColors shape2 = (SliderColors)capturedColors;
        Composer $composer = (Composer)first;
        int $force = ((Integer)second).intValue();
        return SliderDefaults.m(composer2, value, modifier, enabled, shape2, content, expandedContent, width, height,
          flagsOne, flagsTwo, $composer, $force);
      default:
        SliderDefaults rememberDatePickerState = (SliderDefaults)object3;
        SliderState textFieldState = (SliderState)capturedShape;
        SliderColors changeFlags = (SliderColors)capturedColors;
        Composer $composer3 = (Composer)first;
        int $force3 = ((Integer)second).intValue();
        return SliderDefaults.r(rememberDatePickerState, textFieldState, modifier, enabled,
          changeFlags, content, expandedContent, width, height, flagsOne, flagsTwo, $composer3, $force3);
    }
  }
}
