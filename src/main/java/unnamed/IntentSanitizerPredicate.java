/*
 * Predicate for IntentSanitizer.Builder that holds one String value and a kind; the kind decides
 * what test compares the value against. Kinds 0, 3, 4 and the default expect a Uri, kind 1 a
 * String and kind 2 a ComponentName. The and, or and negate combinators behave the same for every
 * kind: they delegate to CommonHelpers or wrap this predicate in a DerivedPredicate with mode 1.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final String value;
    public final int kind;

    public IntentSanitizerPredicate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Every branch makes the same call, so kind has no effect on combining.
        switch (this.kind) {
            case 0:
                return CommonHelpers.andPredicate(this, predicate);
            case 1:
                return CommonHelpers.andPredicate(this, predicate);
            case 2:
                return CommonHelpers.andPredicate(this, predicate);
            case 3:
                return CommonHelpers.andPredicate(this, predicate);
            case 4:
                return CommonHelpers.andPredicate(this, predicate);
            default:
                return CommonHelpers.andPredicate(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        // Each kind builds a new DerivedPredicate around this predicate with mode 1.
        switch (this.kind) {
            case 0:
                return new DerivedPredicate(this, 1);
            case 1:
                return new DerivedPredicate(this, 1);
            case 2:
                return new DerivedPredicate(this, 1);
            case 3:
                return new DerivedPredicate(this, 1);
            case 4:
                return new DerivedPredicate(this, 1);
            default:
                return new DerivedPredicate(this, 1);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return CommonHelpers.orPredicate(this, predicate);
            case 1:
                return CommonHelpers.orPredicate(this, predicate);
            case 2:
                return CommonHelpers.orPredicate(this, predicate);
            case 3:
                return CommonHelpers.orPredicate(this, predicate);
            case 4:
                return CommonHelpers.orPredicate(this, predicate);
            default:
                return CommonHelpers.orPredicate(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast by kind, so a Uri given to kind 1 or 2, or a String given to a Uri
        // kind, throws ClassCastException before any match.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.g(this.value, (Uri) obj);
            case 1:
                // Kind 1 is an exact, case-sensitive equals match; a null argument yields false,
                // while a null value throws NullPointerException.
                return this.value.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(this.value, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(this.value, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(this.value, (Uri) obj);
            // Every kind above 4 or below 0 uses IntentSanitizer.Builder.h.
            default:
                return IntentSanitizer.Builder.h(this.value, (Uri) obj);
        }
    }
}
