/*
 * Thirty text-style save bodies share one Function2 class: the constructor fixes kind, and invoke
 * casts its value argument to the type that kind handles, then forwards the SaverScope and that
 * value to a static SaversKt method and returns its result untouched. Font, locale, paragraph,
 * span, link, annotation, range, offset and line height values each have their own kind.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Routes each save lambda of the text savers to its {@link SaversKt} body,
 * selected by {@code kind}.
 */
public final class TextStyleSaverDispatch implements Function2 {

    /**
     * Only state of the class; final, so an instance routes every call to the same method.
     */
    public final int kind;

    /**
     * Accepts any int without checking; values outside 0 to 28 all reach the default
     * TextLinkStyles branch.
     */
    public TextStyleSaverDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saverScope, Object value) {
        // The value cast runs before the call, so a value of the wrong type for this kind throws
        // ClassCastException here rather than inside SaversKt.
        switch (kind) {
            // saverScope is cast to SaverScope in every case, so a null scope passes the cast and
            // is handed on as null.
            case 0: return SaversKt.p((SaverScope) saverScope, (TextDecoration) value);
            case 1: return SaversKt.g((SaverScope) saverScope, (TextGeometricTransform) value);
            case 2: return SaversKt.e((SaverScope) saverScope, (TextIndent) value);
            case 3: return SaversKt.W((SaverScope) saverScope, (FontWeight) value);
            case 4: return SaversKt.Y((SaverScope) saverScope, (LinkAnnotation.Url) value);
            case 5: return SaversKt.Z((SaverScope) saverScope, (BaselineShift) value);
            // The raw List cast checks only the container type; element types are not checked at
            // this point.
            case 6: return SaversKt.g0((SaverScope) saverScope, (List) value);
            // TextRange, TextUnit and Offset are Kotlin value classes, so they arrive here boxed
            // and are cast as boxed objects.
            case 7: return SaversKt.X((SaverScope) saverScope, (TextRange) value);
            case 8: return SaversKt.v((SaverScope) saverScope, (Shadow) value);
            case 9: return SaversKt.C((SaverScope) saverScope, (TextAlign) value);
            case 10: return SaversKt.h0((SaverScope) saverScope, (TextDirection) value);
            case 11: return SaversKt.c((SaverScope) saverScope, (Hyphens) value);
            case 12: return SaversKt.m((SaverScope) saverScope, (FontStyle) value);
            case 13: return SaversKt.i((SaverScope) saverScope, (FontSynthesis) value);
            case 14: return SaversKt.N((SaverScope) saverScope, (TextUnit) value);
            case 15: return SaversKt.t((SaverScope) saverScope, (LinkAnnotation.Clickable) value);
            case 16: return SaversKt.u((SaverScope) saverScope, (TextUnitType) value);
            case 17: return SaversKt.K((SaverScope) saverScope, (Offset) value);
            // The range is cast with a wildcard, so any item type is accepted here.
            case 18: return SaversKt.Q((SaverScope) saverScope, (AnnotatedString.Range<?>) value);
            case 19: return SaversKt.M((SaverScope) saverScope, (LocaleList) value);
            case 20: return SaversKt.a0((SaverScope) saverScope, (Locale) value);
            case 21: return SaversKt.l((SaverScope) saverScope, (LineHeightStyle) value);
            case 22: return SaversKt.O((SaverScope) saverScope, (LineHeightStyle.Alignment) value);
            case 23: return SaversKt.R((SaverScope) saverScope, (LineHeightStyle.Trim) value);
            case 24: return SaversKt.V((SaverScope) saverScope, (LineHeightStyle.Mode) value);
            case 25: return SaversKt.r((SaverScope) saverScope, (VerbatimTtsAnnotation) value);
            case 26: return SaversKt.e0((SaverScope) saverScope, (ParagraphStyle) value);
            case 27: return SaversKt.H((SaverScope) saverScope, (UrlAnnotation) value);
            case 28: return SaversKt.j((SaverScope) saverScope, (SpanStyle) value);
            // Kind 29 and every value outside 0 to 28 end here.
            default: return SaversKt.s((SaverScope) saverScope, (TextLinkStyles) value);
        }
    }
}
