/*
 * DoubleFunction over a set of color-space TransferParameters that forwards each input value to
 * one of eight Rgb.Companion functions chosen by kind, with the parameters first. Kinds 0 to 6
 * each map to a single function and any other value falls back to Rgb.Companion.c; the choice is
 * fixed at construction, so one instance applies the same curve to every input.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {

    public final int kind;

    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double d) {
        int i = this.kind;
        TransferParameters transferParameters = this.parameters;
        switch (i) {
            case 0:
                return Rgb.Companion.a(transferParameters, d);
            case 1:
                return Rgb.Companion.d(transferParameters, d);
            case 2:
                return Rgb.Companion.b(transferParameters, d);
            case 3:
                return Rgb.Companion.g(transferParameters, d);
            case 4:
                return Rgb.Companion.f(transferParameters, d);
            case 5:
                return Rgb.Companion.e(transferParameters, d);
            case 6:
                return Rgb.Companion.h(transferParameters, d);
            default:
                return Rgb.Companion.c(transferParameters, d);
        }
    }
}
