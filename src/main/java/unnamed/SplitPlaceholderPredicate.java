/*
 * Adapts a SplitPlaceholderRule into a window-library Predicate2, testing either an Activity or an
 * Intent against it depending on an int code fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitPlaceholderPredicate implements Predicate2 {

    public final int kind;
    public final SplitPlaceholderRule rule;

    @Override
    public final boolean test(Object object) {
        // Code 0 treats the argument as an Activity. Any other code casts it to Intent, so a
        // mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return EmbeddingAdapter.a(this.rule, (Activity)object);
            }
        }
        return EmbeddingAdapter.h(this.rule, (Intent)object);
    }

    public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, int n) {
        this.kind = n;
        this.rule = splitPlaceholderRule;
    }
}
