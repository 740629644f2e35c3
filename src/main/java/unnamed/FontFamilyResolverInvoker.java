/*
 * Wraps a FontFamilyResolverImpl as a Function1 over TypefaceRequest, so one class can serve two
 * static resolver entry points: mode 0 forwards to FontFamilyResolverImpl.d, and any other mode
 * forwards to FontFamilyResolverImpl.b.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class FontFamilyResolverInvoker implements Function1 {
    public final int mode;
    public final FontFamilyResolverImpl resolver;

    public FontFamilyResolverInvoker(FontFamilyResolverImpl fontFamilyResolverImpl, int mode) {
        this.mode = mode;
        this.resolver = fontFamilyResolverImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object request) {
        int mode = this.mode;
        FontFamilyResolverImpl fontFamilyResolverImpl = this.resolver;
        // The cast runs before the switch, so an argument that is not a TypefaceRequest fails with
        // ClassCastException in either mode.
        TypefaceRequest typefaceRequest = (TypefaceRequest) request;
        switch (mode) {
            case 0:
                return FontFamilyResolverImpl.d(fontFamilyResolverImpl, typefaceRequest);
            default:
                return FontFamilyResolverImpl.b(fontFamilyResolverImpl, typefaceRequest);
        }
    }
}
