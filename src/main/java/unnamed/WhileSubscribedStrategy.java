/*
 * Stateless sharing strategy: all instances are equal, they share one hash code, and the text form
 * is fixed.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WhileSubscribedStrategy
implements SharingStrategy {
    @Override
    public boolean equals(Object object) {
        // Any other WhileSubscribedStrategy is equal, which matches the constant hash code.
        boolean bl2 = object instanceof WhileSubscribedStrategy;
        return bl2;
    }

    @Override
    public int hashCode() {
        return Integer.MIN_VALUE;
    }

    @Override
    public String toString() {
        // The builder gets no elements before build, so the list passed to CollectionsKt.p is
        // empty; p's result goes between the opening text and the closing parenthesis.
        List list = CollectionsKt.build(CollectionsKt.createListBuilder(2));
        return StringBuilderHelper.appendAndClose(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionsKt.p(list, null, null, null, null, 63), ')');
    }
}
