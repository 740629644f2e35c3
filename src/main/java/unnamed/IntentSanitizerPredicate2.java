/*
 * A Predicate whose test runs one of the static IntentSanitizer.Builder checks, chosen by
 * caseIndex, after casting the argument to the type that check takes. The and, or and negate
 * overrides have the same body in every branch, so composing predicates behaves the same whatever
 * caseIndex holds. and and or go through CommonHelpers with this as the left operand, while negate
 * wraps this in a CompositePredicate.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate2 implements Predicate {
    /**
     * Indices 0 through 9 have their own test branch; any other value uses the default branch,
     * which passes the argument uncast.
     */
    public final int caseIndex;

    public IntentSanitizerPredicate2(int v) {
        this.caseIndex = v;
    }

    /**
     * The switch does not change the result: each branch returns CommonHelpers.andPredicate(this,
     * predicate).
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch(this.caseIndex) {
            case 0: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 1: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 2: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 3: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 4: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 5: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 6: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 7: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 8: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            case 9: {
                return CommonHelpers.andPredicate(this, predicate);
            }
            default: {
                return CommonHelpers.andPredicate(this, predicate);
            }
        }
    }

    /**
     * Every branch builds CompositePredicate(this, 1), so the negated form is the same for all
     * indices.
     */
    @Override
    public final Predicate negate() {
        switch(this.caseIndex) {
            case 0: {
                return new CompositePredicate(this, 1);
            }
            case 1: {
                return new CompositePredicate(this, 1);
            }
            case 2: {
                return new CompositePredicate(this, 1);
            }
            case 3: {
                return new CompositePredicate(this, 1);
            }
            case 4: {
                return new CompositePredicate(this, 1);
            }
            case 5: {
                return new CompositePredicate(this, 1);
            }
            case 6: {
                return new CompositePredicate(this, 1);
            }
            case 7: {
                return new CompositePredicate(this, 1);
            }
            case 8: {
                return new CompositePredicate(this, 1);
            }
            case 9: {
                return new CompositePredicate(this, 1);
            }
            default: {
                return new CompositePredicate(this, 1);
            }
        }
    }

    /**
     * As with and, every branch returns CommonHelpers.orPredicate(this, predicate).
     */
    @Override
    public final Predicate or(Predicate predicate) {
        switch(this.caseIndex) {
            case 0: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 1: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 2: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 3: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 4: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 5: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 6: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 7: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 8: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            case 9: {
                return CommonHelpers.orPredicate(this, predicate);
            }
            default: {
                return CommonHelpers.orPredicate(this, predicate);
            }
        }
    }

    /**
     * Argument types by index: ComponentName for 0 and 7, String for 2, 4, 5 and 6, Uri for 3 and
     * 8, ClipData for 9, and plain Object for 1 and the default. A value of any other type throws
     * ClassCastException before the check runs, while null passes every cast and reaches the check
     * as it is.
     */
    @Override
    public final boolean test(Object object) {
        switch(this.caseIndex) {
            case 0: {
                return IntentSanitizer.Builder.j(((ComponentName)object));
            }
            case 1: {
                return IntentSanitizer.Builder.i(object);
            }
            case 2: {
                return IntentSanitizer.Builder.p(((String)object));
            }
            case 3: {
                return IntentSanitizer.Builder.l(((Uri)object));
            }
            case 4: {
                return IntentSanitizer.Builder.b(((String)object));
            }
            case 5: {
                return IntentSanitizer.Builder.k(((String)object));
            }
            case 6: {
                return IntentSanitizer.Builder.f(((String)object));
            }
            case 7: {
                return IntentSanitizer.Builder.a(((ComponentName)object));
            }
            case 8: {
                return IntentSanitizer.Builder.m(((Uri)object));
            }
            case 9: {
                return IntentSanitizer.Builder.q(((ClipData)object));
            }
            default: {
                return IntentSanitizer.Builder.o(object);
            }
        }
    }
}
