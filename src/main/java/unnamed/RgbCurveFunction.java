package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

// Color space transfer function with a bound parameter.
public final class RgbCurveFunction implements DoubleFunction {
  public final int kind;
  /**
   * Bound once and passed as the first argument on every call; the input component is always the
   * second argument.
   */
  public final double value;

  /**
   * Creates a curve lambda with a bound parameter.
   *
   * @param value bound parameter passed to the curve
   * @param kind selects which Rgb curve is applied
   */
  public RgbCurveFunction(double value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * Applies the selected RGB curve operation.
   *
   * @param input component value
   * @return transformed component value
   */
  @Override
  public final double invoke(double input) {
    // Kind 0 selects Rgb.c; any other value selects Rgb.i.
    switch (kind) {
      case 0:
        return Rgb.c(value, input);
      default:
        return Rgb.i(value, input);
    }
  }
}
