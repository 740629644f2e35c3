/*
 * Exposes one of two Rgb static helpers as a DoubleFunction bound to a single Rgb instance: mode 0
 * calls Rgb.a and every other mode calls Rgb.d, each with the input passed through unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
  public final int mode;
  public final Rgb rgb;

  public RgbTransferFunction(Rgb rgb, int mode) {
      this.mode = mode;
      this.rgb = rgb;
  }

  @Override
  public final double invoke(double value) {
    switch (this.mode) {
      case 0: {
        double input = (double) value;
    return Rgb.a(((Rgb) this.rgb), input);
      }
      default: {
        double input = (double) value;
    return Rgb.d(((Rgb) this.rgb), input);
      }
    }
  }
}
