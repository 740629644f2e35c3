/*
 * Applies a loaded typeface to a TypefaceOwner: kind 0 fills the regular slot and any other kind
 * fills the bold slot. It cancels that slot's pending font request and re-lays out text only when
 * the typeface object differs from the current one.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier {
    public final int kind;
    public final TypefaceOwner typefaceOwner;

    public TypefaceApplier(TypefaceOwner typefaceOwner, int i) {
        this.kind = i;
        this.typefaceOwner = typefaceOwner;
    }

    public final void applyTypeface(Typeface typeface) {
        int i = this.kind;
        TypefaceOwner typefaceOwner = this.typefaceOwner;
        switch (i) {
            case 0:
                PendingFontRequest pendingFontRequest = typefaceOwner.regularRequest;
                // The pending request is marked cancelled before the comparison, so this happens
                // even when the typeface is unchanged.
                if (pendingFontRequest != null) {
                    pendingFontRequest.cancelled = true;
                }
                // The comparison is by reference, so delivering the same instance twice skips
                // updateTextLayout.
                if (typefaceOwner.regularTypeface != typeface) {
                    typefaceOwner.regularTypeface = typeface;
                    typefaceOwner.updateTextLayout(false);
                    return;
                }
                return;
            default:
                PendingFontRequest pendingFontRequest2 = typefaceOwner.boldRequest;
                if (pendingFontRequest2 != null) {
                    pendingFontRequest2.cancelled = true;
                }
                if (typefaceOwner.boldTypeface != typeface) {
                    typefaceOwner.boldTypeface = typeface;
                    typefaceOwner.updateTextLayout(false);
                    return;
                }
                return;
        }
    }
}
